// Stand-in for Simple Mobile Tools commons' LicenseActivity.
package com.simplemobiletools.commons.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity in this stub that shows nothing, unlike commons, whose license screen lists
 * third-party licenses.
 */
public class LicenseActivity extends AppCompatActivity {
}
