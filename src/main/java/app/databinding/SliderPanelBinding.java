/*
 * Holds typed references to a SliderView, three CheckBoxes, two ImageButtons and a SpinKitView,
 * filled only through the constructor from views the caller already has.
 */
package app.databinding;

import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.smarteist.autoimageslider.SliderView;

public final class SliderPanelBinding {

    @NonNull
    public final SliderView sliderView;

    @NonNull
    public final CheckBox settingSwitch;

    @NonNull
    public final CheckBox playBeginSwitch;

    @NonNull
    public final CheckBox batterySaverSwitch;

    @NonNull
    public final ImageButton buttonFirst;

    @NonNull
    public final SpinKitView loadingView;

    @NonNull
    public final ImageButton previewView;

    /**
     * checkFirst, checkSecond and checkThird become settingSwitch, playBeginSwitch and
     * batterySaverSwitch; spinner becomes loadingView and buttonSecond becomes previewView.
     * Argument order must follow this parameter list.
     */
    public SliderPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull SliderView sliderView, @NonNull CheckBox checkFirst, @NonNull CheckBox checkSecond, @NonNull CheckBox checkThird, @NonNull ImageButton buttonFirst, @NonNull SpinKitView spinner, @NonNull ImageButton buttonSecond) {
        this.sliderView = sliderView;
        this.settingSwitch = checkFirst;
        this.playBeginSwitch = checkSecond;
        this.batterySaverSwitch = checkThird;
        this.buttonFirst = buttonFirst;
        this.loadingView = spinner;
        this.previewView = buttonSecond;
    }

}
