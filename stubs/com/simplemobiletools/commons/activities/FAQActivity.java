// Stand-in for Simple Mobile Tools commons' FAQActivity.
package com.simplemobiletools.commons.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity in this stub that shows nothing, unlike commons, whose FAQ screen lists
 * questions and answers.
 */
public class FAQActivity extends AppCompatActivity {
}
