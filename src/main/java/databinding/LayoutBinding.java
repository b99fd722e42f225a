/*
 * Supplies as no-ops the ViewDataBinding methods every layout binding here needs, so subclasses
 * only look up views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The base of the app's layout bindings: each holds the views of one layout and binds no
 * variables, so there is nothing to execute or observe.
 */
public abstract class LayoutBinding extends ViewDataBinding {

    protected LayoutBinding(DataBindingComponent component, View root) {
        // Zero local fields means no observables are tracked, which is why onFieldChange always
        // returns false.
        super(component, root, 0);
        // The inflater's "layout/<name>_0" tag has picked this class; the root is now bound.
        root.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
