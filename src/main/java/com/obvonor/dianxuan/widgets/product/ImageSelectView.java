/*
 * Switches between an empty placeholder and an image content area, depending on whether imageFile
 * is empty. Add and remove taps are passed on to an OnClickEvent listener. init inflates the
 * layout into this view and wires both buttons to one listener that dispatches on view id. Each
 * button first updates imageFile and the visibility through SetImageFile, and then notifies the
 * listener if one is set.
 */
package com.obvonor.dianxuan.widgets.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvonor.dianxuan.R;

public class ImageSelectView extends FrameLayout {
    private RelativeLayout emptyView, contentView;
    private ImageView contentImageView;

    private String imageFile;

    private OnClickEvent onClickEvent;

    public ImageSelectView(Context context) {
        super(context);
        init(context);
    }

    public ImageSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        imageFile = "";
        // With attachToRoot true the inflater returns this FrameLayout itself, so the lookups
        // below search the inflated children; the local name shadows the contentView field.
        View contentView = LayoutInflater.from(context).inflate(R.layout.image_select_view, this, true);

        emptyView = contentView.findViewById(R.id.emptyView);
        this.contentView = contentView.findViewById(R.id.contentView);
        contentImageView = contentView.findViewById(R.id.contentImageView);

        View removeImageView = contentView.findViewById(R.id.removeImageView);
        removeImageView.setOnClickListener(onClickListener);
        View addImageView = contentView.findViewById(R.id.addImageView);
        addImageView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the remove and add buttons have this listener; any other id falls through the
            // switch and does nothing.
            int viewId = v.getId();
            switch (viewId) {
                case R.id.removeImageView:
                    removeImage();
                    break;
                case R.id.addImageView:
                    addImage();
                    break;
            }
        }
    };

    public void SetOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public String GetImageFile() {
        return imageFile;
    }

    /**
     * The argument must not be null, because isEmpty is called on it. A non-empty path shows
     * contentView and hides emptyView, and an empty string does the reverse.
     */
    public void SetImageFile(String imageFile) {
        this.imageFile = imageFile;
        if (!imageFile.isEmpty()) {
            contentView.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        } else {
            contentView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Switches to the content state before calling OnAdd, so the listener runs with the image area
     * already shown.
     */
    private void addImage() {
        SetImageFile("aa");
        if (null != onClickEvent)
            onClickEvent.OnAdd();
    }

    /**
     * Clears the path first, so GetImageFile already returns "" when OnRemove runs.
     */
    private void removeImage() {
        SetImageFile("");
        if (null != onClickEvent)
            onClickEvent.OnRemove();
    }

    public interface OnClickEvent {
        void OnAdd();

        void OnRemove();
    }
}
