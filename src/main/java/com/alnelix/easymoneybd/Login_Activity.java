/*
 * An activity with no behaviour of its own; the splash sends signed-out users here.
 */
package com.alnelix.easymoneybd;

import androidx.appcompat.app.AppCompatActivity;

public class Login_Activity extends AppCompatActivity {
}
