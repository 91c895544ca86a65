/*
 * Supplies a base AppCompat activity whose onCreate inflates the layout resource named
 * activity_base, looked up through RHelper.
 */
package ti.barcode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RHelper.getLayout("activity_base"));
    }

}
