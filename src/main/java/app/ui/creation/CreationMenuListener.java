/*
 * Handles a tap on a saved image's row by showing a popup menu anchored to that row's container.
 * Each of the three menu entries opens a confirmation dialog whose positive button gets a listener
 * built from this object, so the delete and wallpaper listeners read the adapter and the image
 * position from it. Every negative button just cancels. The popup is shown through its internal
 * helper, which raises an exception if it cannot be displayed.
 */
package app.ui.creation;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;

import com.dorlabex.beautyplus.app.R;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;

public class CreationMenuListener implements View.OnClickListener
{
	/**
	 * Gives the dialog listeners access to the path list and the context.
	 */
	public final MyCreationAdapter adapter;
    public final MyCreationAdapter.MyCreationViewHolder holder;
    /**
     * Index captured when the row was bound. The delete and wallpaper listeners use it to pick the
     * file from adapter.paths, so it must still match the list when a dialog button is pressed.
     */
    public final int position;

    public CreationMenuListener(MyCreationAdapter adapter, MyCreationAdapter.MyCreationViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {//creating a popup menu
        // Anchoring on the row's container makes the menu appear next to the tapped item.
        PopupMenu popup = new PopupMenu(adapter.context, holder.container);
        //inflating menu from xml resource
        new SupportMenuInflater(popup.mContext).inflate(R.menu.popup_menu, popup.getMenu());
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Ids other than the three handled ones fall through without showing anything.
                switch (item.getItemId()) {
                    case R.id.delete:
                        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(
                                adapter.context);
                        deleteDialog.setTitle("Delete Image");
                        deleteDialog.setMessage("Are you sure you want to delete this image?");
                        deleteDialog.setPositiveButton("OK",
                                new DeleteImageListener(
                                        CreationMenuListener.this));
                        deleteDialog.setNegativeButton("Cancel",
                                new CancelDialogListener(
                                        CreationMenuListener.this));
                        deleteDialog.create();
                        deleteDialog.show();
                        break;
                    case R.id.editimage:
                        AlertDialog.Builder dismissDialog = new AlertDialog.Builder(
                                adapter.context);
                        dismissDialog.setTitle("Dismiss Image");
                        dismissDialog.setMessage("Are you sure you want back to home?");
                        // The listener given here only cancels the dialog, like the negative
                        // button.
                        dismissDialog.setPositiveButton("OK",
                                new DismissDialogListener(
                                        CreationMenuListener.this));
                        dismissDialog.setNegativeButton("Cancel",
                                new CancelDialogListener(
                                        CreationMenuListener.this));
                        dismissDialog.create();
                        dismissDialog.show();
                        break;
                    case R.id.set:
                        AlertDialog.Builder wallpaperDialog = new AlertDialog.Builder(
                                adapter.context);
                        wallpaperDialog.setTitle("Use this as wallpaper");
                        wallpaperDialog.setMessage("Are you sure you want to set this image as wallpaper?");
                        wallpaperDialog.setPositiveButton("Set",
                                new SetWallpaperListener(
                                        CreationMenuListener.this));
                        wallpaperDialog.setNegativeButton("Cancel",
                                new CancelDialogListener(
                                        CreationMenuListener.this));
                        wallpaperDialog.create();
                        wallpaperDialog.show();
                        break;
                }
                return false;
            }
        });
        //displaying the popup
        if (!popup.mPopup.tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
