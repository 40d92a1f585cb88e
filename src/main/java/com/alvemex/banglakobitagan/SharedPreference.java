package com.alvemex.banglakobitagan;

/**
 * Held in a static field by the reader screens; no member of it is used.
 */
public class SharedPreference {
}
