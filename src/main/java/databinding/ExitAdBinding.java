package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for fragment_exit: the exit dialog's buttons and its native ad area.
 */
public final class ExitAdBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnNo;
    public final MaterialButton btnYes;
    public final GoogleLayoutBinding google;

    public ExitAdBinding(ConstraintLayout root, MaterialButton btnNo, MaterialButton btnYes, GoogleLayoutBinding google) {
        this.root = root;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.google = google;
    }
}
