package app.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixvano.android.dcarshare.DQuanoRexApplication;

import app.core.Logger;

// Keeps DQuanoRexApplication.isEnabled (whether the app is in the foreground) in step with the
// observed lifecycle.
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
   public final DQuanoRexApplication application;

   public AppLifecycleObserver(DQuanoRexApplication application) {
      this.application = application;
   }

   /**
    * Sets isEnabled to true after logging; onPause sets it back to false, so isEnabled holds the most recent of
    * these two calls.
    */
   @Override
   public final void onResume(LifecycleOwner owner) {
      DQuanoRexApplication application = this.application;
      application.getClass();
      Object[] args = new Object[0];
      Logger.log(args);
      application.setEnabled(true);
   }

   /**
    * Only logs; isEnabled is left unchanged on start.
    */
   @Override
   public final void onStart(LifecycleOwner owner) {
      this.application.getClass();
      Object[] args = new Object[0];
      Logger.log(args);
   }

   /**
    * Clears isEnabled so the application stops treating itself as ready until onResume runs again.
    */
   @Override
   public final void onPause(LifecycleOwner owner) {
      DQuanoRexApplication application = this.application;
      application.getClass();
      Object[] args = new Object[0];
      Logger.log(args);
      application.setEnabled(false);
   }
}
