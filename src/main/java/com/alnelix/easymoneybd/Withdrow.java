/*
 * An activity with no behaviour of its own; the home screen's redeem tile and drawer item start
 * it.
 */
package com.alnelix.easymoneybd;

import androidx.appcompat.app.AppCompatActivity;

public class Withdrow extends AppCompatActivity {
}
