/*
 * Grid adapter for choosing a keypad theme, with one cell per entry in theme.themePaths and the
 * position used as item id. getView builds a new view tree on every call and never reuses
 * convertView. The tree is a LinearLayout around a 300 px container, a holder and a centred
 * preview frame. Universal Image Loader loads the path into the preview image. The cell whose
 * position equals AppSettings.selectedTheme also gets a dark overlay, a white border and a centred
 * arrow.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.graphics.Color;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

class ThemeAdapter extends BaseAdapter {
    /**
     * Supplies themePaths, gridColumns, resources and context, all read afresh on every call, so
     * list changes show once the grid asks again.
     */
    final ApplyKeypadTheme theme;

    ThemeAdapter(ApplyKeypadTheme applyKeypadTheme) {
        this.theme = applyKeypadTheme;
    }

    @Override
    public int getCount() {
        return this.theme.themePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return this.theme.themePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout mainLayout = new LinearLayout(this.theme.getApplicationContext());
        // gridColumns is applied as top and bottom padding, in pixels.
        mainLayout.setPadding(0, this.theme.gridColumns, 0, this.theme.gridColumns);
        RelativeLayout previewFrame = new RelativeLayout(this.theme.getApplicationContext());
        RelativeLayout frameHolder = new RelativeLayout(this.theme.getApplicationContext());
        RelativeLayout containerLayout = new RelativeLayout(this.theme.getApplicationContext());
        // Every cell is full width with a fixed height of 300 px.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300);
        containerLayout.setLayoutParams(containerParams);
        previewFrame.setGravity(Gravity.CENTER);
        ImageView asset = new ImageView(this.theme.getApplicationContext());
        ImageView preview = new ImageView(this.theme.getApplicationContext());
        asset.setScaleType(ImageView.ScaleType.FIT_XY);
        preview.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300);
        RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300);
        // The frame's four margins come from dimension resources, converted to whole pixels by the
        // int casts.
        params.setMargins((int) this.theme.getResources().getDimension(R.dimen.preview_margin_left),
                (int) this.theme.getResources().getDimension(R.dimen.preview_margin_top),
                (int) this.theme.getResources().getDimension(R.dimen.preview_margin_right),
                (int) this.theme.getResources().getDimension(R.dimen.preview_margin_bottom));
        previewFrame.setLayoutParams(params);
        frameHolder.setLayoutParams(holderParams);
        // Both images fill the frame, and FIT_XY stretches each bitmap to the frame without
        // keeping its aspect ratio.
        preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        asset.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // displayImage loads asynchronously, so the preview may appear after the cell is already
        // on screen.
        ImageLoader.getInstance().displayImage(this.theme.themePaths.get(position), preview);
        ImageView selectionMark = new ImageView(this.theme.getApplicationContext());
        selectionMark.setBackgroundResource(R.drawable.select_arrow);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centres the check arrow over the preview.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        selectionMark.setLayoutParams(layoutParams);
        RelativeLayout dim = new RelativeLayout(this.theme.getApplicationContext());
        RelativeLayout.LayoutParams dimParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Alpha 0x66 (102 of 255, about 40%) black dims the selected preview.
        dim.setBackgroundColor(Color.parseColor("#66000000"));
        dim.setLayoutParams(dimParams);
        RelativeLayout selectionBorder = new RelativeLayout(this.theme.getApplicationContext());
        RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        selectionBorder.setBackgroundResource(R.drawable.white_border);
        selectionBorder.setLayoutParams(borderParams);
        previewFrame.addView(asset);
        // Children added later draw on top, so on the selected cell the overlay, border and arrow
        // cover the preview in that order.
        previewFrame.addView(preview);
        if (position == AppSettings.selectedTheme) {
            previewFrame.addView(dim);
            previewFrame.addView(selectionBorder);
            previewFrame.addView(selectionMark);
        }
        frameHolder.addView(previewFrame);
        containerLayout.addView(frameHolder);
        mainLayout.addView(containerLayout);
        return mainLayout;
    }
}
