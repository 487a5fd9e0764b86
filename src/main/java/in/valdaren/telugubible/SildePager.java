/*
 * Activity that only shows the activity_silde_pager layout and holds no state or behavior of its
 * own.
 */
package in.valdaren.telugubible;

import android.app.Activity;
import android.os.Bundle;

public class SildePager extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silde_pager);
    }
}
