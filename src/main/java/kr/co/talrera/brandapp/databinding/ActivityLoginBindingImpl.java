/*
 * Connects the login screen's layout to typed view references. It holds no bound variables or
 * expressions. A static table gives each of 36 child view IDs a slot from 1 to 36. The public
 * constructor has mapBindings fill a 37-slot array from the inflated tree, and the private
 * constructor passes those slots to ActivityLoginBinding in that class's parameter order, with
 * slot 0 kept as the root ConstraintLayout. Construction sets one dirty bit and requests a rebind;
 * executeBindings then only clears the flags, so hasPendingBindings turns false once that pass has
 * run.
 */
package kr.co.talrera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.R;

/**
 * Fills the parent's view fields from the mapped slots and tracks no observable fields, which is
 * why 0 is passed as the local field count.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view ID to its index in the bindings array. Index 0 is left for the root,
        // which makes the array size 37.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.toolbarLine, 4);
        sViewsWithIds.put(R.id.imgLoginBi, 5);
        sViewsWithIds.put(R.id.tabContainer, 6);
        sViewsWithIds.put(R.id.personTabButton, 7);
        sViewsWithIds.put(R.id.companyTabButton, 8);
        sViewsWithIds.put(R.id.underBarContainer, 9);
        sViewsWithIds.put(R.id.personTabUnderbar, 10);
        sViewsWithIds.put(R.id.companyTabUnderbar, 11);
        sViewsWithIds.put(R.id.idEditText, 12);
        sViewsWithIds.put(R.id.pwEditText, 13);
        sViewsWithIds.put(R.id.companyNoEditText, 14);
        sViewsWithIds.put(R.id.ceoNmEditText, 15);
        sViewsWithIds.put(R.id.autoLoginCheckBox, 16);
        sViewsWithIds.put(R.id.loginButton, 17);
        sViewsWithIds.put(R.id.findLayout, 18);
        sViewsWithIds.put(R.id.findIdButton, 19);
        sViewsWithIds.put(R.id.lineBar1, 20);
        sViewsWithIds.put(R.id.findPwButton, 21);
        sViewsWithIds.put(R.id.lineBar2, 22);
        sViewsWithIds.put(R.id.signUpButton, 23);
        sViewsWithIds.put(R.id.snsLoginLayout, 24);
        sViewsWithIds.put(R.id.snsLoginTitleTextView, 25);
        sViewsWithIds.put(R.id.flow, 26);
        sViewsWithIds.put(R.id.naverLoginButton, 27);
        sViewsWithIds.put(R.id.kakaoLoginButton, 28);
        sViewsWithIds.put(R.id.googleLoginButton, 29);
        sViewsWithIds.put(R.id.facebookLoginButton, 30);
        sViewsWithIds.put(R.id.appleLoginButton, 31);
        sViewsWithIds.put(R.id.preNaverLoginImage, 32);
        sViewsWithIds.put(R.id.preKakaoLoginImage, 33);
        sViewsWithIds.put(R.id.preGoogleLoginImage, 34);
        sViewsWithIds.put(R.id.preFacebookLoginImage, 35);
        sViewsWithIds.put(R.id.preAppleLoginImage, 36);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view whose ID is in sViewsWithIds
        // into its slot. For example, R.id.loginButton goes into bindings[17], which the private
        // constructor then casts to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. If a slot
        // holds a view of a class other than the declared one, the cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[31]
            , (CheckBox) bindings[16]
            , (AppCompatImageView) bindings[2]
            , (EditText) bindings[15]
            , (EditText) bindings[14]
            , (RadioButton) bindings[8]
            , (View) bindings[11]
            , (AppCompatImageButton) bindings[30]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[21]
            , (Flow) bindings[26]
            , (AppCompatImageButton) bindings[29]
            , (EditText) bindings[12]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageButton) bindings[28]
            , (ImageView) bindings[20]
            , (ImageView) bindings[22]
            , (TextView) bindings[17]
            , (AppCompatImageButton) bindings[27]
            , (RadioButton) bindings[7]
            , (View) bindings[10]
            , (AppCompatImageView) bindings[36]
            , (AppCompatImageView) bindings[35]
            , (AppCompatImageView) bindings[34]
            , (AppCompatImageView) bindings[33]
            , (AppCompatImageView) bindings[32]
            , (EditText) bindings[13]
            , (TextView) bindings[23]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[4]
            , (LinearLayout) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setRootTag afterwards stores this binding on the root view, so a later bind on that view
        // can find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the dirty flags to the single bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags happen under the instance lock.
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // With no layout variables, every variable id is reported as accepted and nothing is
            // stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the object counts as dirty until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
