/*
 * Fragment that lists the files saved in the Download/AIO_Status_Saver folder of external storage,
 * newest first, in a RecyclerView backed by DownloadAdapter. onCreateView looks up the three
 * required views, builds the binding, connects swipe-to-refresh to StatusGalleryCallbacks and
 * loads the files once. Each later load replaces models with a fresh list and sets a new adapter.
 * When the folder cannot be listed, the fragment posts ErrorDisplayTask kind 1 on the UI thread.
 */
package app.download;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.DownloadAdapter;
import com.belnerix.okallvideodownloader.models.StatusSaverGalleryModel;

import app.databinding.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class StatusSaverGalleryFragment extends Fragment {

   public static final int DEFAULT_KIND = 0;
   /**
    * A raw list of StatusSaverGalleryModel that each load replaces rather than clears, so the old
    * adapter keeps its own list.
    */
   public ArrayList models;
   public UiHelpers.ViewBinding binding;

   /**
    * Builds one model per file, labelled with the savedstt string plus the file's index. For
    * example, the third-newest file gets suffix 2. Any exception is printed and swallowed here.
    */
   public final void loadFiles() {
      try {
         this.models = new ArrayList();
         String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
         
         File directory = new File(fullPath);
         File[] fileArray = directory.listFiles();
         
         // Newest files first
         if (fileArray != null && fileArray.length > 1) {
            Arrays.sort(fileArray, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
         }
         
         // listFiles returns null when the path is not a directory or cannot be read, for example
         // before anything has been saved.
         if (fileArray != null) {
            for(int i = 0; i < fileArray.length; ++i) {
               StatusSaverGalleryModel item = new StatusSaverGalleryModel(
                  this.getString(R.string.savedstt) + i, 
                  Uri.fromFile(fileArray[i]), 
                  fileArray[i].getAbsolutePath(), 
                  fileArray[i].getName()
               );
               this.models.add(item);
            }
            
            // An empty folder still reaches this point and gets an adapter with zero items. Only a
            // null listing is treated as an error.
            DownloadAdapter adapter = new DownloadAdapter(
               this.getActivity(), 
               this.models, 
               new StatusGalleryCallbacks(this), 
               1
            );
            ((RecyclerView) this.binding.recyclerView).setAdapter(adapter);
         } else {
            this.requireActivity().runOnUiThread(new ErrorDisplayTask(this, 1));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The fragment instance is kept across configuration changes. onCreateView still runs again
      // and rebuilds the binding and the list.
      this.setRetainInstance(true);
   }

   @Override
   public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
   ) {
      View rootView = inflater.inflate(
         R.layout.fragment_status_saver_gallery, container, false);
      
      // viewId tracks the required view being looked up, for the error message
      int viewId = R.id.noresultfound;
      TextView checkView = (TextView) ViewFinder.findChildView(rootView, viewId);
      // Each lookup runs only after the previous one succeeds. The first missing view therefore
      // leaves viewId pointing at that view for the exception below.
      if (checkView != null) {
         viewId = R.id.recststuslist;
         RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, viewId);
         if (recyclerView != null) {
            viewId = R.id.swiperefreshlayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildView(rootView, viewId);
            if (refreshLayout != null) {
               this.binding = new UiHelpers.ViewBinding((RelativeLayout)rootView, checkView, recyclerView, refreshLayout, 10);
               this.models = new ArrayList();
               
               ((SwipeRefreshLayout) this.binding.swipeRefresh).setOnRefreshListener(
                  new StatusGalleryCallbacks(this)
               );
               
               try {
                  this.loadFiles();
               } catch (Exception ex) {
                  this.requireActivity().runOnUiThread(new ErrorDisplayTask(this, 0));
                  ex.printStackTrace();
               }

               UiHelpers.ViewBinding onCreateBinding = this.binding;
               RelativeLayout root;
               // Both branches cast the same root, so layoutType does not change what is returned.
               switch (onCreateBinding.layoutType) {
                  case 7:
                     root = (RelativeLayout) onCreateBinding.root;
                     break;
                  default:
                     root = (RelativeLayout) onCreateBinding.root;
                     break;
               }
               return root;
            }
         }
      }
      
      // Reached only when a lookup returned null. getResourceName turns the numeric id into its
      // resource name for the message.
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

}
