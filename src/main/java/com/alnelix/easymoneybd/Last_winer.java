/*
 * An activity with no behaviour of its own; the home screen's winner tile starts it.
 */
package com.alnelix.easymoneybd;

import androidx.appcompat.app.AppCompatActivity;

public class Last_winer extends AppCompatActivity {
}
