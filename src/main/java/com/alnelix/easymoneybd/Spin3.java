/*
 * An activity with no behaviour of its own; the home screen's Spin 2 button starts it.
 */
package com.alnelix.easymoneybd;

import androidx.appcompat.app.AppCompatActivity;

public class Spin3 extends AppCompatActivity {
}
