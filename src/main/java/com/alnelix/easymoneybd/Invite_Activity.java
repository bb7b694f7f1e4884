/*
 * An activity with no behaviour of its own; the home screen's about tile starts it.
 */
package com.alnelix.easymoneybd;

import androidx.appcompat.app.AppCompatActivity;

public class Invite_Activity extends AppCompatActivity {
}
