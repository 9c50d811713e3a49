/*
 * Removes the image at the menu's stored position, both from storage when its file exists and from
 * the adapter's list, then shows the empty-state layout once no paths remain.
 */
package app.ui.creation;

import android.content.DialogInterface;
import android.view.View;

import com.dorlabex.beautyplus.app.SplashExit.activities.MyCreationActivity;

import java.io.File;

public class DeleteImageListener implements DialogInterface.OnClickListener
{
	public final CreationMenuListener holder;

    public DeleteImageListener(CreationMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(holder.adapter.paths.get(holder.position));

        if (file.exists()) {
            file.delete();

        }

        holder.adapter.paths.remove(holder.position);
        // A full refresh rebinds every row, so each gets new listeners carrying its shifted index.
        holder.adapter.notifyDataSetChanged();
        if(holder.adapter.paths.size()==0){
            MyCreationActivity.noImageLayout.setVisibility(View.VISIBLE);
        }
    }
}
