/*
 * Concrete binding for activity_declare. The constructor maps the inflated view tree into a
 * 23-slot array, hands the slots to the parent's fields, tags the seven radioButton layouts,
 * creates seven numbered click callbacks, then calls invalidateAll. The first executeBindings
 * after that sees flag 0x2 and attaches callback n to radioButton n. A click comes back through
 * _internalCallbackOnClick with its number, which forwards a fixed code to setSelectedState on
 * whatever view model is current then. mDirtyFlags, guarded by synchronized blocks, is the state
 * shared between setters and the binding pass.
 */
package kr.co.talrera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.talrera.brandapp.R;
import kr.co.talrera.brandapp.generated.callback.OnClickListener;

public class ActivityDeclareBindingImpl extends ActivityDeclareBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports pending work even before
     * invalidateAll runs; invalidateAll then replaces it with exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Maps view ids to slots 8 to 22 of the bindings array. Slots 0 to 7, the container and
        // the seven radio buttons, are absent from this table, yet the constructor still reads
        // them from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.backButton, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.tooltipImage, 12);
        sViewsWithIds.put(R.id.inputBound, 13);
        sViewsWithIds.put(R.id.editText, 14);
        sViewsWithIds.put(R.id.lengthTextView, 15);
        sViewsWithIds.put(R.id.tooltipView1, 16);
        sViewsWithIds.put(R.id.tooltipView2, 17);
        sViewsWithIds.put(R.id.tooltipCloseButton, 18);
        sViewsWithIds.put(R.id.layerBottom, 19);
        sViewsWithIds.put(R.id.infoTextView, 20);
        sViewsWithIds.put(R.id.declareButton, 21);
        sViewsWithIds.put(R.id.emptyView, 22);
    }

    public ActivityDeclareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the bindings array size: one slot for each index from 0 to 22 that the constructor
        // below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityDeclareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Clears the container's tag after mapping. Each radio button receives a string tag equal
        // to the code its click later sends; for example, radioButton2 is tagged "101" and its
        // callback 2 calls setSelectedState(101). Keep tag and code in step when editing either.
        this.container.setTag(null);
        this.radioButton1.setTag("102");
        this.radioButton2.setTag("101");
        this.radioButton3.setTag("103");
        this.radioButton4.setTag("104");
        this.radioButton5.setTag("105");
        this.radioButton6.setTag("108");
        this.radioButton7.setTag("109");
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last because the rebind it requests installs mCallback1 to mCallback7, so all of
        // them must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2 and drops any pending 0x1. Nothing is lost, because
                // executeBindings does no work for 0x1.
                mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // 4 is the binding id of the viewModel variable
        if (4 == variableId) {
            setViewModel((kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel ViewModel) {
        // The field is written before the flag and the notification, so anything reacting to
        // property 4 already reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Although 0x1 is set, executeBindings ignores that flag. A new model takes effect because
        // each click handler reads mViewModel afresh, not because any view is updated.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding was created with a local field count of 0, so there are no
        // observed fields to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a flag set by another thread during
        // the pass is kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial state or invalidateAll sets 0x2, so listeners are attached once per
        // invalidation, and setting a new model alone never re-runs this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.radioButton1.setOnClickListener(mCallback1);
            this.radioButton2.setOnClickListener(mCallback2);
            this.radioButton3.setOnClickListener(mCallback3);
            this.radioButton4.setOnClickListener(mCallback4);
            this.radioButton5.setOnClickListener(mCallback5);
            this.radioButton6.setOnClickListener(mCallback6);
            this.radioButton7.setOnClickListener(mCallback7);
        }
    }

    // maps each radio button's callback id to its declare reason state
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so the check and the
        // call see the same reference; with no model the click does nothing. Unknown ids fall to
        // default and are ignored.
        switch (sourceId) {
            case 1: {
                kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSelectedState(102);
                }
                break;
            }
            // Callback 2 belongs to radioButton2 and sends 101, while callback 1 sends 102, so the
            // codes do not follow button order.
            case 2: {
                kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSelectedState(101);
                }
                break;
            }
            case 3: {
                kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSelectedState(103);
                }
                break;
            }
            case 4: {
                kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSelectedState(104);
                }
                break;
            }
            case 5: {
                kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSelectedState(105);
                }
                break;
            }
            // The codes jump from 105 to 108 here: radioButton6 sends 108 and radioButton7 sends
            // 109.
            case 6: {
                kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSelectedState(108);
                }
                break;
            }
            case 7: {
                kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSelectedState(109);
                }
                break;
            }
            default:
                break;
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
