// Stand-in for RongCloud IMKit 5.x (outside service, not served): base of IMKit screens.
package io.rong.imkit.activity;

import androidx.appcompat.app.AppCompatActivity;

public class RongBaseActivity extends AppCompatActivity {
}
