/*
 * One click listener class serves many DownloadMainFragment views. Each instance carries a kind
 * number, and onClick forwards the clicked view to the matching static fragment handler. Kinds 0
 * to 17 map to actions such as search, status, gallery, stories, audio, clear, refresh, share,
 * paste, login and logout.
 */
package app.download;

import android.view.View;

import com.belnerix.okallvideodownloader.fragments.DownloadMainFragment;

public final class FragmentClickListener implements View.OnClickListener {
    
   public final DownloadMainFragment fragment;
   
   /**
    * Fixed at construction. Values above 17 and negative values all reach onMoreClick.
    */
   public final int kind;

   @Override
   public final void onClick(View v) {
      
      // Arrow cases do not fall through, so exactly one handler runs for each click.
      switch(this.kind) {
         case 0 -> DownloadMainFragment.onSearchClick(fragment, v);
         case 1 -> DownloadMainFragment.onStatusClick(fragment, v);
         case 2 -> DownloadMainFragment.onGalleryClick(fragment, v);
         case 3 -> DownloadMainFragment.onStoriesClick(fragment, v);
         case 4 -> DownloadMainFragment.onFacebookStoriesClick(fragment, v);
         case 5 -> DownloadMainFragment.onAudioClick(fragment, v);
         case 6 -> DownloadMainFragment.onClearClick(fragment, v);
         case 7 -> DownloadMainFragment.onRefreshClick(fragment, v);
         case 8 -> DownloadMainFragment.onShareClick(fragment, v);
         case 9 -> DownloadMainFragment.onOpenInstagramClick(fragment, v);
         case 10 -> DownloadMainFragment.onInfoClick(fragment, v);
         case 11 -> DownloadMainFragment.onPasteClick(fragment, v);
         case 12 -> DownloadMainFragment.onLoginClick(fragment, v);
         case 13 -> DownloadMainFragment.onLogoutClick(fragment, v);
         case 14 -> DownloadMainFragment.onHighlightsCheckClick(fragment, v);
         case 15 -> DownloadMainFragment.onFacebookCheckClick(fragment, v);
         case 16-> DownloadMainFragment.onFacebookRefreshClick(fragment, v);
         case 17 -> DownloadMainFragment.onStoriesPanelClick(fragment, v);
        
         default -> DownloadMainFragment.onMoreClick(fragment, v);

      }
   }

   /**
    * The fragment is kept as it is and passed, with the clicked view, as the first argument to
    * every handler.
    */
   public FragmentClickListener(DownloadMainFragment api, int kind) {
      this.kind = kind;
      this.fragment = api;
   }
}
