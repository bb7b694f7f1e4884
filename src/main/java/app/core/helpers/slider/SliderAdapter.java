/*
 * A ViewPager adapter that inflates one slider_item page per SliderItem and sets that page's image
 * resource and title. It removes a page when the pager drops it. The inflated view itself serves
 * as the page's key object.
 */
package app.core.helpers.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alnelix.easymoneybd.R;

import java.util.List;

public class SliderAdapter extends PagerAdapter {

    private final List<SliderItem> items;
    private final Context context;

    public SliderAdapter(List<SliderItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing false for attachToRoot keeps the inflated view detached, so it must be added to
        // the container explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.slider_item, container, false);
        ((ImageView) view.findViewById(R.id.slider_image)).setImageResource(items.get(position).getImage());
        ((TextView) view.findViewById(R.id.slider_title)).setText(items.get(position).getTitle());
        // PagerAdapter leaves adding the page to the adapter, so without this call the page would
        // never appear.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
