/*
 * Empty ListActivity subclass that adds no behavior of its own.
 */
package com.norrerio.career.registration;

import android.app.ListActivity;

public class FilePicker extends ListActivity
{
}
