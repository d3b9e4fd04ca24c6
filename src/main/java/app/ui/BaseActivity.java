package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: an AppCompatActivity, so each title shows in the action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
