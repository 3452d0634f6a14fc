package app.dispatch2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of the app's screens: an AppCompatActivity (so also a FragmentActivity).
 */
public class ActivityHost extends AppCompatActivity {
}
