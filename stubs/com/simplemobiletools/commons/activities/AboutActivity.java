// Stand-in for Simple Mobile Tools commons' AboutActivity.
package com.simplemobiletools.commons.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity in this stub that shows nothing, unlike commons, whose about screen shows the
 * app's details.
 */
public class AboutActivity extends AppCompatActivity {
}
