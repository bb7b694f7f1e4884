/*
 * An activity with no behaviour of its own; the home screen starts it from its Captcha button.
 */
package com.alnelix.easymoneybd;

import androidx.appcompat.app.AppCompatActivity;

public class Chaptach_Play extends AppCompatActivity {
}
