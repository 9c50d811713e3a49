package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the home, My Creation, crop and filter screens.
 */
public class BaseActivity extends AppCompatActivity {
}
