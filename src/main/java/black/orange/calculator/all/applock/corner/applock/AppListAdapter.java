package black.orange.calculator.all.applock.corner.applock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The Applock tab's list: a header, the Wi-Fi and Bluetooth rows, then the installed apps.
 */
public class AppListAdapter extends BaseAdapter {
    // TODO [I]

    public AppListAdapter(Context context) {
    }

    public void setListener(AppListListener listener) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
