package unnamed;

import com.opera.android.custom_views.RadioButton;

// radiobutton interfaces for listening
public interface RadioListener {

    /**
     * Receives the RadioButton that the event concerns.
     */
    void onChecked(RadioButton v);

}
