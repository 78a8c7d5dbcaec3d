package app.ui;

import androidx.lifecycle.e_2;
import androidx.lifecycle.v_2;

import com.ixvano.android.dcarshare.DQuanoRexApplication;

import log.LoggerHolder;
import logging.Logger;

// Keeps DQuanoRexApplication.ready in step with the observed lifecycle.
public final class AppLifecycleObserver implements e_2 {
   public final DQuanoRexApplication application;

   public AppLifecycleObserver(DQuanoRexApplication application) {
      this.application = application;
   }

   /**
    * Sets ready to true after logging; q sets it back to false, so ready holds the most recent of
    * these two calls.
    */
   @Override
   public final void i(v_2 owner) {
      DQuanoRexApplication application = this.application;
      application.getClass();
      Logger logger = LoggerHolder.logger;
      Object[] args = new Object[0];
      logger.getClass();
      Logger.log(args);
      application.ready = true;
   }

   /**
    * Only logs; ready is left unchanged on start.
    */
   @Override
   public final void onStart(v_2 owner) {
      this.application.getClass();
      Logger logger = LoggerHolder.logger;
      Object[] args = new Object[0];
      logger.getClass();
      Logger.log(args);
   }

   /**
    * Clears ready so the application stops treating itself as ready until i runs again.
    */
   @Override
   public final void q(v_2 owner) {
      DQuanoRexApplication application = this.application;
      application.getClass();
      Logger logger = LoggerHolder.logger;
      Object[] args = new Object[0];
      logger.getClass();
      Logger.log(args);
      application.ready = false;
   }
}
