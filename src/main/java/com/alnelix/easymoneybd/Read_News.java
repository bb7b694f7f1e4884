/*
 * An activity with no behaviour of its own; the home screen's Read news button starts it.
 */
package com.alnelix.easymoneybd;

import androidx.appcompat.app.AppCompatActivity;

public class Read_News extends AppCompatActivity {
}
