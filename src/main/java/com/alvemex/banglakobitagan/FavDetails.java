/*
 * Empty activity: declares nothing beyond what Activity itself provides.
 */
package com.alvemex.banglakobitagan;

import android.app.Activity;

public class FavDetails extends Activity
{
}
