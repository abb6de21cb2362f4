/*
 * Binds a list of FolderItem entries to grid cells that show a thumbnail plus the folder name and
 * file count. For each row, getView calls countFiles, which returns the entry count and also
 * stores the path of the last listed entry in lastPath. getView then hands that path to Glide as
 * the thumbnail. Cell sizes come from layout params built once in the constructor and shared by
 * every row.
 */
package app.gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.calculator.all.applock.corner.CalcUtils;
import black.orange.calculator.all.applock.corner.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.dalvidex.MediaUtils;

import java.io.File;
import java.util.List;

/************
 * Adapter used to bind sections(Folders) of Gallery to views
 */
public class FolderAdapter extends BaseAdapter {
	List folders;
	Context context;
	FrameLayout.LayoutParams sqrParams,sqrBottomParams;
	int screenWidth = CalcUtils.screenWidth, screenHeight = CalcUtils.screenHeight;
	boolean isVideo;
	LayoutInflater inflater;
	String lastPath;

	public FolderAdapter(Context c, List folders, boolean isVideo) {
		super();
		context = c;
		this.isVideo = isVideo;
		this.folders = folders;
		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Falls back to 720x1280 when CalcUtils holds no positive screen size.
		screenWidth = screenWidth < 1 ? 720 : screenWidth;
		screenHeight = screenHeight < 1 ? 1280 : screenHeight;
		// initializing layout params for retained reuse
		int sz=(screenWidth / 2)  - MediaUtils.dpToPx(c, 29);
		// For a 720-pixel width the square side is 360 minus MediaUtils.dpToPx(c, 29); these same
		// LayoutParams objects are assigned to every row's views.
		sqrParams = new FrameLayout.LayoutParams(sz,sz);
		sqrParams.gravity = Gravity.CENTER;
		sqrBottomParams = new FrameLayout.LayoutParams(sz, MediaUtils.dpToPx(c, 40));
		sqrBottomParams.gravity = Gravity.CENTER;
	}
	 // get no. of media(images /videos) contained in each section
    private int countFiles(String path) {
        
        int ca;
        // A path that is not a readable directory makes list() return null, and an empty folder
        // makes fa[ca - 1] index -1; both throw, so the catch yields 0 with an empty lastPath.
        try {
            File fi = new File(path);
            
            ca = fi.list().length;
            File fa[] = fi.listFiles();
            
            // The thumbnail is the last entry in listFiles order, which java.io.File does not
            // specify.
            lastPath = fa[ca - 1].getAbsolutePath();

        }catch (Exception e) {
            ca =0;
             lastPath = "";
        }
        return ca;

    }
	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public Object getItem(int index) {
		return folders.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		FolderViewHolder holder;
		// creating a new view
		if (view == null) {
			holder = new FolderViewHolder(this);
			view = inflater.inflate(R.layout.rider_raw_item_folders, null);
			
			// setting up the thumbnail holder
			holder.thumb = (ImageView) view.findViewById(R.id.ivAlbumThumb);
			holder.playButton=(ImageView)view.findViewById(R.id.ivPlaybtn);
			holder.thumb.setLayoutParams(sqrParams);
			// setting up the folder name
			holder.nameText = (TextView) view.findViewById(R.id.tvAlbumName);
			holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);

			holder.nameText.setLayoutParams(sqrBottomParams);
			
			view.setTag(holder);
		} 
		else holder = (FolderViewHolder) view.getTag();
		// holder of data i.e name, path

		final FolderItem fItem = (FolderItem) folders.get(index);
		// formatting the folder name for large text
		String temp = fItem.name;
		// For example, a 20-character name becomes its first 13 characters plus "..", while names
		// of 12 or fewer characters are kept whole.
		String fName = temp.length() > 12 ? temp.substring(0, 13) + ".." : temp;
		// setting up the bottom text = name + no. of files

		lastPath="";
		// lastPath is reset above and filled by this call, so it must be read only after
		// countFiles returns.
		int fileCount=countFiles(fItem.path);
	
		
		String bottomText = fName + " (" + fileCount + ")";
		holder.nameText.setText(bottomText);
		if (fileCount > 0) {
			// loading the last file of the folder as its thumbnail
			
			if(isVideo)
			holder.playButton.setVisibility(View.VISIBLE);
			
			// Disk caching is off and the path itself is the cache signature, so each distinct
			// last file gets its own thumbnail entry; the error drawable appears if loading fails.
			Glide.with(context)
	            .load(lastPath)
	            .error(isVideo? R.drawable.rider_error_video : R.drawable.rider_error_image) 
	            .diskCacheStrategy( DiskCacheStrategy.NONE )
	            .signature(new StringSignature(lastPath))
	            .crossFade()
	            .into(holder.thumb);
		} else {
			
			// The play button is only touched for video lists.
			if(isVideo)
			holder.playButton.setVisibility(View.GONE);
			
			holder.thumb.setImageResource(0);
			holder.thumb.setBackgroundResource(isVideo ? R.drawable.rider_error_video : R.drawable.rider_error_image);

			Glide.with(context)
	            .load("").into(holder.thumb);
		}

		return view;
	}
}
