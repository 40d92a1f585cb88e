/*
 * Plain data holder for one entry from the database: id, type, writer, title and text, each read
 * and written through its own getter and setter. The list and detail screens read the writer,
 * title and details fields through these accessors.
 */
package com.alvemex.banglakobitagan;

public class KobitaGan {
	 
    //private variables
    private int id;
    private String type;
    private String writer;
    private String title;
    private String details;
    
    // Empty constructor
    public KobitaGan(){
         
    }
    // constructor
    public KobitaGan(int id, String type, String writer, String title, String details){
        this.id = id;
        this.type = type;
        this.writer = writer;
        this.title = title;
        this.details = details;
    }
     
    // constructor
    public KobitaGan(String type, String writer, String title, String details){
        // id is not assigned here, so it stays 0 until setId is called.
        this.type = type;
        this.writer = writer;
        this.title = title;
        this.details = details;
    }

    public void setId(int id) {
    	this.id = id;
    }
    //get id
    public int getId(){
        return this.id;
    }
    
    public void settype(String type) {
    	this.type = type;
    }
    //getting type
    public String gettype(){
        return this.type;
    }
    
  //setting writer
    public void setwriter(String writer) {
    	this.writer = writer;
    }
    //getting writer
    public String getwriter(){
        return this.writer;
    }
    
    public void settitle(String title) {
    	this.title = title;
    }
    //getting title
    public String gettitle(){
        return this.title;
    }
    
    public void setdetails(String details) {
    	this.details = details;
    }
    //getting details
    public String getdetails(){
        return this.details;
    }
}
