/*
 * Holds five untyped constructor arguments that each callback method casts to its own types. apply
 * reads a protobuf value from an x5.j_2 and wraps it in a chain of e7 stream stages, ending in an
 * f7.i_2. g0 combines two earlier c3.o_2 results, a Date and a header map into the c3.o_2 returned
 * by a fetch through an n5.f_2. The fields mean different things in each method, so calling the
 * method that does not match how the instance was built fails at the first cast.
 */
package app.remoteconfig;

import X2.B0_2;

import callback.ResultListener;

import java.util.Date;
import java.util.HashMap;

// Shared holder for two callbacks: the stream mapping in apply and the fetch continuation in g0.
public final class ConfigFetchTask implements Y6.c_2, c3.a_2 {
   /**
    * Cast to LoginStatus in apply and to n5.f_2 in g0; a value of the wrong type throws
    * ClassCastException at that cast.
    */
   public final Object receiver;
   /**
    * In apply, a String installation id; in g0, a c3.o_2 whose i() value is cast to String and
    * used as the installation id.
    */
   public final Object first;
   /**
    * In apply, a v_2 stage; in g0, a c3.o_2 whose i() value supplies the token from Q4.a_2 field
    * a.
    */
   public final Object second;
   /**
    * In apply, an x_2 stage; in g0, the Date passed to the fetch.
    */
   public final Object third;
   /**
    * In apply, an A4.q_2 stage; in g0, the HashMap of custom headers passed to the fetch.
    */
   public final Object fourth;

   public ConfigFetchTask(Object receiver, Object first, Object second, Object third, Object fourth) {
      this.receiver = receiver;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public Object apply(Object value) {
      x5.j_2 response = (x5.j_2)value;
      LoginStatus fetchHandler = (LoginStatus)this.receiver;
      // getClass() is called only so that a null receiver throws NullPointerException here rather
      // than later.
      fetchHandler.getClass();
      com.google.protobuf.E_2 bytes = response.A();
      int bufferSize = U6.c_2.a;
      a7.a_2.a(bytes, "source is null");
      e7.m_2 source = new e7.m_2(2, bytes);
      v_2 mapper = new v_2(fetchHandler, 2);
      e7.x_2 mapped = new e7.x_2(source, mapper, 0);
      String installationId = (String)this.first;
      ResultListener listener = new ResultListener(11, installationId);
      e7.x_2 mapped2 = new e7.x_2(mapped, listener, 0);
      // The second, third and fourth stages are stacked in that order on top of the two mapping
      // stages built above.
      e7.B_2 bufferChain = mapped2.b((v_2)this.second).b((x_2)this.third).b((A4.q_2)this.fourth);
      w_2 function = new w_2(0);
      e7.x_2 mapped3 = new e7.x_2(bufferChain);
      B0_2 bufferSizeChange = new B0_2(6, function);
      e7.x_2 mapped4 = new e7.x_2(mapped3, bufferSizeChange, 1);
      int bufferSizeMeasured = U6.c_2.a;
      a7.a_2.b("bufferSize", bufferSizeMeasured);
      e7.B_2 bufferChain2 = new e7.B_2(mapped4, bufferSizeMeasured);
      e7.t_2 subscription = new e7.t_2(bufferChain2);
      x_2 mapper2 = new x_2(fetchHandler, installationId, 0);
      // Wraps the buffered chain with an x_2 built from the same handler and the same installation
      // id.
      return new f7.i_2(subscription, mapper2, 0);
   }

   @Override
   public Object g0(c3.o_2 previous) {
      n5.f_2 fetchTask = (n5.f_2)this.receiver;
      Date fetchTime = (Date)this.third;
      HashMap customHeaders = (HashMap)this.fourth;
      fetchTask.getClass();
      c3.o_2 task;
      // The id result is checked before the token result, so when both fail, only the
      // installation-ID message is reported.
      if (!((c3.o_2)this.first).k()) {
         task = T3.b_2.s(new m5.d_2("Firebase Installations failed to get installation ID for fetch.", ((c3.o_2)this.first).h()));
      } else if (!((c3.o_2)this.second).k()) {
         task = T3.b_2.s(new m5.d_2("Firebase Installations failed to get installation auth token for fetch.", ((c3.o_2)this.second).h()));
      } else {
         String installationId = (String)((c3.o_2)this.first).i();
         String installationAuthToken = ((Q4.a_2)((c3.o_2)this.second).i()).a;

         try {
            // Reached only when neither earlier check failed; a thrown m5.e_2 becomes the returned
            // task instead of propagating.
            n5.e_2 fetchResponse = fetchTask.a(installationId, installationAuthToken, fetchTime, customHeaders);
            // A nonzero a returns the response directly; zero first passes field b to
            // fetchTask.e.d, then chains ResultListener(29, fetchResponse) with fetchTask.c.
            if (fetchResponse.a != 0) {
               task = T3.b_2.t(fetchResponse);
            } else {
               c3.o_2 cacheFuture = fetchTask.e.d(fetchResponse.b);
               ResultListener cachedTransform = new ResultListener(29, fetchResponse);
               task = cacheFuture.l(fetchTask.c, cachedTransform);
            }
         } catch (m5.e_2 exception) {
            task = T3.b_2.s(exception);
         }
      }
      return task;
   }
}
