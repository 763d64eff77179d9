/*
 * Binds certificate cards to rows holding an editable id number field and reports each non-empty
 * edit to one registered TextChangeListener. Because rows are recycled, convert detaches the
 * watcher left on the field by an earlier item before filling in the new text and attaching a
 * fresh watcher. The listener must be set before the user types, since the watcher calls it
 * without a null check.
 */
package com.obvonor.dianxuan.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.bean.CertificateCardBean;

import java.util.List;

public class AddNewLinkPersonAdapter extends BaseQuickAdapter<CertificateCardBean, BaseViewHolder> {

    /**
     * Single callback shared by every row; an edit in any row reports only the text, not which row
     * changed.
     */
    public TextChangeListener textChangeListener;

    public AddNewLinkPersonAdapter(int layoutResId, @Nullable List<CertificateCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateCardBean item) {
        EditText idNoEdt = (EditText) helper.getView(R.id.id_no_edt);
        // The previous watcher is kept on the field as a tag keyed by its own view id, so a
        // recycled field can find and detach it.
        TextWatcher oldWatcher = (TextWatcher) idNoEdt.getTag(R.id.id_no_edt);
        if (oldWatcher != null) {
            // Without this removal a recycled field would keep reporting edits through watchers
            // left by earlier items, adding one more on each rebind.
            idNoEdt.removeTextChangedListener(oldWatcher);
        }
        // Text is set while no watcher is attached, so filling in an item's id number does not
        // fire the callback.
        helper.setText(R.id.id_no_edt, item.getIdNo());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Edits that empty the field are not reported, so clearing the text sends nothing
                // to the listener.
                if (editable.length() != 0) {
                    textChangeListener.setTextChangeListener(editable.toString());
                }

            }
        };
        idNoEdt.addTextChangedListener(watcher);
        // Saved here so the next convert on this recycled field can remove it first.
        idNoEdt.setTag(R.id.id_no_edt, watcher);


    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface TextChangeListener {
        void setTextChangeListener(String text);
    }
}
