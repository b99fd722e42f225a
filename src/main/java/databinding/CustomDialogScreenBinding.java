/*
 * Holds the title, text and two buttons of the premium dialog layout, each found by id under the
 * root when the binding is built. The short inflate gives a view with no parent, and the long one
 * passes parent and attachment through to DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.velrabex.app.R;

/** Binding of custom_dialogscreen, the premium dialog. */
public class CustomDialogScreenBinding extends LayoutBinding {
    public final TextView title;
    public final TextView text;
    public final Button watchButton;
    public final Button cancelButton;

    public CustomDialogScreenBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        text = root.findViewById(R.id.text);
        // No listeners are set here; the binding only exposes the buttons.
        watchButton = root.findViewById(R.id.watch_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }

    public static CustomDialogScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomDialogScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_dialogscreen, parent, attachToParent);
    }
}
