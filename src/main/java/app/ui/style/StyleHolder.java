/*
 * Base class for several roles that share one value field. variant and the chosen constructor
 * decide what value holds, and each method casts value to the type its role needs, so a method
 * used with the wrong role fails on that cast. One role wraps a j0_2 and exposes its fields
 * through getters. Another gathers strings for applyValues. Others keep a 20-element deque, an
 * identity set that fires first-added and last-removed hooks, or a log threshold. The gradient
 * role is filled by applyTypedArray and chained setters, and buildGradientStops turns it into
 * color and stop arrays.
 */
package app.ui.style;

import B8.l;
import B8.m_2;

import E2.B_2;

import I8.f_2;

import M1.A_2;
import M1.D_2;
import M1.t_2;
import M1.u_2;

import W7.j_2;

import X2.B1_2;
import X2.P_2;
import X2.Y_2;
import X2.g0_2;
import X2.j0_2;
import X2.t0_2;

import Z8.v_2;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.gms.internal.measurement.w1_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import l8.h_2;

public abstract class StyleHolder implements m_2, u_2, T8.d_2, t0_2, l8.a_2, w1.e_2 {
    // Selects which role this instance plays and so how value is interpreted
    public final int variant;
    /**
     * Methods cast this without checking variant, so the caller must match each method to the role
     * in use.
     */
    public Object value;

    public StyleHolder(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    /**
     * Leaves value null, so any method that dereferences it throws NullPointerException until a
     * subclass assigns value.
     */
    public StyleHolder(int variant, boolean unused) {
        this.variant = variant;
    }

    /**
     * Variant 7 role: value becomes the j0_2 that the getter methods read.
     */
    public StyleHolder(j0_2 logRepository) {
        this.variant = 7;
        B_2.i(logRepository);
        this.value = logRepository;
    }

    public StyleHolder(h_2 annotations) {
        this.variant = 10;
        // A null argument throws IllegalArgumentException naming parameter 'annotations'; that
        // call always throws, so the throw null after it is never reached.
        if (annotations == null) {
            throwNullArgumentError(0);
            throw null;
        }
        this.value = annotations;
    }

    public StyleHolder(v_2 receiverType) {
        this.variant = 6;
        // Same guard for variant 6, naming parameter 'receiverType'.
        if (receiverType == null) {
            throwNullArgumentTypeError(0);
            throw null;
        }
        this.value = receiverType;
    }

    public StyleHolder(int initialValue) {
        this.variant = initialValue;
        // The int is both the variant and the choice of container: 2 gives an ArrayDeque sized for
        // the 20-element cap in addLimited, 3 gives an identity-based set for updateSet, 9 gives
        // fresh gradient settings, and any other value gives an ArrayList.
        switch (initialValue) {
            case 2:
                {
                    char[] hexChars = c2.m_2.a;
                    this.value = new ArrayDeque<>(20);
                    return;
                }
            case 3:
                this.value = Collections.newSetFromMap(new IdentityHashMap<>());
                return;
            case 9:
                this.value = new e2.d_2();
                return;
            default:
                this.value = new ArrayList<>();
                return;
        }
    }

    /**
     * Always throws. For argNumber 1 or 2 it uses the two-slot format and throws
     * IllegalStateException naming getType or getOriginal. Any other number fills three slots,
     * receiverType, the AbstractReceiverValue path and <init>, and throws
     * IllegalArgumentException.
     */
    public static void throwNullArgumentTypeError(int argNumber) {
        String format = argNumber != 1 && argNumber != 2 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[argNumber != 1 && argNumber != 2 ? 3 : 2];
        if (argNumber != 1 && argNumber != 2) {
            args[0] = "receiverType";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }
        if (argNumber != 1) {
            if (argNumber != 2) {
                args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                args[1] = "getOriginal";
            }
        } else {
            args[1] = "getType";
        }
        if (argNumber != 1 && argNumber != 2) {
            args[2] = "<init>";
        }
        String message = String.format(format, args);
        throw argNumber != 1 && argNumber != 2 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Two-way version of the same: 1 throws IllegalStateException naming getAnnotations, and any
     * other number throws IllegalArgumentException about parameter annotations of <init>.
     */
    public static void throwNullArgumentError(int argNumber) {
        String format = argNumber != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[argNumber != 1 ? 3 : 2];
        if (argNumber != 1) {
            args[0] = "annotations";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (argNumber != 1) {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            args[1] = "getAnnotations";
        }
        if (argNumber != 1) {
            args[2] = "<init>";
        }
        String message = String.format(format, args);
        throw argNumber != 1 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    @Override
    public g0_2 E() {
        // Passes field j through j0_2.f before returning it; r and refresh do the same with their
        // fields.
        g0_2 settings = ((j0_2) this.value).j;
        j0_2.f(settings);
        return settings;
    }

    @Override
    public void G0(Object obj) {
        // Only String arguments are appended; null and objects of other types are ignored.
        String str = obj instanceof String ? (String) obj : null;
        if (str != null) {
            ((ArrayList) this.value).add(str);
        }
    }

    @Override
    public List J0() {
        return (List) this.value;
    }

    @Override
    public t_2 N0(A_2 registry) {
        return new M1.c_2(2, (D_2) this.value);
    }

    @Override
    public boolean O0() {
        List list = (List) this.value;
        // True for an empty list, or for a single element whose c() is true; two or more elements
        // always give false.
        return list.isEmpty() || (list.size() == 1 && ((D1.a_2) list.get(0)).c());
    }

    public abstract void applyParams(W4.v_2 params);

    // Fills the color and stop arrays according to the current direction
    public e2.d_2 buildGradientStops() {
        e2.d_2 gradientSettings = (e2.d_2) this.value;
        int direction = gradientSettings.f;
        // b and a are written in place at indices 0 to 3, so each must hold at least four entries.
        int[] colors = gradientSettings.b;
        // Direction 1 puts d on the first two colors and e on the last two; any other direction
        // puts d in the middle pair with e at both ends, mirroring the bands around 0.5.
        if (direction != 1) {
            colors[0] = gradientSettings.e;
            colors[1] = gradientSettings.d;
            colors[2] = gradientSettings.d;
            colors[3] = gradientSettings.e;
        } else {
            colors[0] = gradientSettings.d;
            colors[1] = gradientSettings.d;
            colors[2] = gradientSettings.e;
            colors[3] = gradientSettings.e;
        }
        float[] stops = gradientSettings.a;
        // Example with k = 0 and l = 0.5: direction 1 gives 0, 0, 0.5, 1, and any other direction
        // gives 0.25, 0.4995, 0.5005, 0.75, where the 0.001 offsets keep the inner pair apart.
        // Clamping keeps stops in 0..1, so k = 2 gives 0, 0, 1, 1.
        if (direction != 1) {
            stops[0] = Math.max((1.0f - gradientSettings.k - gradientSettings.l) / 2.0f, 0.0f);
            stops[1] = Math.max((1.0f - gradientSettings.k - 0.001f) / 2.0f, 0.0f);
            stops[2] = Math.min((gradientSettings.k + 1.0f + 0.001f) / 2.0f, 1.0f);
            stops[3] = Math.min((gradientSettings.k + 1.0f + gradientSettings.l) / 2.0f, 1.0f);
        } else {
            stops[0] = 0.0f;
            stops[1] = Math.min(gradientSettings.k, 1.0f);
            stops[2] = Math.min(gradientSettings.k + gradientSettings.l, 1.0f);
            stops[3] = 1.0f;
        }
        return gradientSettings;
    }

    public StyleHolder applyTypedArray(TypedArray a) {
        // Only indices present in a are applied; absent ones keep their current values in the
        // settings.
        boolean hasValue = a.hasValue(3);
        e2.d_2 gradientSettings = (e2.d_2) this.value;
        if (hasValue) {
            gradientSettings.n = a.getBoolean(3, gradientSettings.n);
        }
        if (a.hasValue(0)) {
            gradientSettings.o = a.getBoolean(0, gradientSettings.o);
        }
        if (a.hasValue(1)) {
            // Indices 1 and 11 go through the alpha setters, so out-of-range values are clamped
            // rather than rejected.
            setStartAlpha(a.getFloat(1, 0.3f));
        }
        if (a.hasValue(11)) {
            setEndAlpha(a.getFloat(11, 1.0f));
        }
        if (a.hasValue(7)) {
            // setDuration throws for a negative value and accepts 0.
            setDuration(a.getInt(7, (int) gradientSettings.s));
        }
        if (a.hasValue(14)) {
            gradientSettings.q = a.getInt(14, gradientSettings.q);
        }
        if (a.hasValue(15)) {
            long repeatDelay = a.getInt(15, (int) gradientSettings.t);
            // Each check runs before its write, so a throw leaves this field unchanged but keeps
            // every attribute already applied in this call.
            if (repeatDelay < 0L) {
                throw new IllegalArgumentException(V5.t_2.j(repeatDelay, "Given a negative repeat delay: "));
            }
            gradientSettings.t = repeatDelay;
        }
        if (a.hasValue(16)) {
            gradientSettings.r = a.getInt(16, gradientSettings.r);
        }
        if (a.hasValue(5)) {
            // Values 1 to 3 are kept; anything else, such as 7 or -1, becomes 0.
            switch (a.getInt(5, gradientSettings.c)) {
                case 1:
                    gradientSettings.c = 1;
                    break;
                case 2:
                    gradientSettings.c = 2;
                    break;
                case 3:
                    gradientSettings.c = 3;
                    break;
                default:
                    gradientSettings.c = 0;
                    break;
            }
        }
        if (a.hasValue(17)) {
            // Only 1 stays 1; every other value, 2 included, becomes 0, which selects the non-1
            // branch of buildGradientStops.
            gradientSettings.f = a.getInt(17, gradientSettings.f) != 1 ? 0 : 1;
        }
        if (a.hasValue(6)) {
            setDropoff(a.getFloat(6, gradientSettings.l));
        }
        if (a.hasValue(9)) {
            // getDimensionPixelSize yields whole pixels; a negative result is refused before g
            // changes, and height below follows the same rule.
            int width = a.getDimensionPixelSize(9, gradientSettings.g);
            if (width < 0) {
                throw new IllegalArgumentException(w1_2.j("Given invalid width: ", width));
            }
            gradientSettings.g = width;
        }
        if (a.hasValue(8)) {
            int height = a.getDimensionPixelSize(8, gradientSettings.h);
            if (height < 0) {
                throw new IllegalArgumentException(w1_2.j("Given invalid height: ", height));
            }
            gradientSettings.h = height;
        }
        if (a.hasValue(13)) {
            // k feeds the stop positions in buildGradientStops; zero is allowed, negatives throw.
            float intensity = a.getFloat(13, gradientSettings.k);
            if (intensity < 0.0f) {
                throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
            }
            gradientSettings.k = intensity;
        }
        // Both ratios go through setters that throw on negatives and accept 0 or any positive
        // value.
        if (a.hasValue(19)) {
            setWidthRatio(a.getFloat(19, gradientSettings.i));
        }
        if (a.hasValue(10)) {
            setHeightRatio(a.getFloat(10, gradientSettings.j));
        }
        if (a.hasValue(18)) {
            gradientSettings.m = a.getFloat(18, gradientSettings.m);
        }
        return returnSelf();
    }

    /**
     * Routed through logIfEnabled at DEBUG, so nothing is logged when the stored threshold
     * excludes DEBUG.
     */
    public void logDebug(String message) {
        j_2.e(message, "msg");
        logIfEnabled(aa.a_2.DEBUG, message);
    }

    public abstract void logMessage(aa.a_2 level, String str);

    public abstract String getName();

    public abstract StyleHolder returnSelf();

    public abstract void onFirstAdded();

    @Override
    public void a0(I8.b_2 type, f_2 container) {
    }

    public abstract void onLastRemoved();

    @Override
    public Context b() {
        return ((j0_2) this.value).a;
    }

    public boolean isLoggable(aa.a_2 level) {
        // value is the threshold here; a level passes when the threshold compares at or before it,
        // so an equal level is logged.
        return ((aa.a_2) this.value).compareTo(level) <= 0;
    }

    public void logIfEnabled(aa.a_2 level, String msg) {
        j_2.e(msg, "msg");
        if (isLoggable(level)) {
            logMessage(level, msg);
        }
    }

    public void addLimited(J1.h_2 element) {
        // Offers only while fewer than 20 are held, so the 21st and later elements are dropped and
        // the first 20 are kept.
        ArrayDeque arrayDeque = (ArrayDeque) this.value;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(element);
        }
    }

    @Override
    public A3.e_2 e() {
        return ((j0_2) this.value).f;
    }

    public StyleHolder setStartAlpha(float alpha) {
        // Clamps alpha to 0..1, scales by 255 with truncation and shifts the result into the top
        // byte; 0.5 gives 127, so e = 0x00FF8800 becomes 0x7FFF8800.
        int alphaInt = (int) (Math.min(1.0f, Math.max(0.0f, alpha)) * 255.0f) << 24;
        e2.d_2 gradientSettings = (e2.d_2) this.value;
        // Masking keeps the low 24 bits and replaces only the top byte.
        gradientSettings.e = alphaInt | gradientSettings.e & 0xffffff;
        return returnSelf();
    }

    @Override
    public h_2 f() {
        h_2 annotations = (h_2) this.value;
        if (annotations == null) {
            throwNullArgumentError(1);
            throw null;
        }
        return annotations;
    }

    @Override
    public void f0(N8.f_2 container) {
    }

    public StyleHolder setDropoff(float dropoff) {
        // Negative dropoff throws; values above 1 are stored as given, and buildGradientStops
        // clamps their effect.
        if (dropoff < 0.0f) {
            throw new IllegalArgumentException("Given invalid dropoff value: " + dropoff);
        }
        ((e2.d_2) this.value).l = dropoff;
        return returnSelf();
    }

    public StyleHolder setDuration(long timeInMilliseconds) {
        if (timeInMilliseconds < 0L) {
            throw new IllegalArgumentException(V5.t_2.j(timeInMilliseconds, "Given a negative duration: "));
        }
        ((e2.d_2) this.value).s = timeInMilliseconds;
        return returnSelf();
    }

    @Override
    public v_2 getType() {
        v_2 type = (v_2) this.value;
        if (type == null) {
            throwNullArgumentTypeError(1);
            throw null;
        }
        return type;
    }

    @Override
    public l h0(I8.b_2 type) {
        return null;
    }

    public StyleHolder setHeightRatio(float ratio) {
        if (ratio < 0.0f) {
            throw new IllegalArgumentException("Given invalid height ratio: " + ratio);
        }
        ((e2.d_2) this.value).j = ratio;
        return returnSelf();
    }

    public StyleHolder setEndAlpha(float alpha) {
        // Same clamping and masking as setStartAlpha, applied to d.
        int alphaInt = (int) (Math.min(1.0f, Math.max(0.0f, alpha)) * 255.0f) << 24;
        e2.d_2 gradientSettings = (e2.d_2) this.value;
        gradientSettings.d = alphaInt | gradientSettings.d & 0xffffff;
        return returnSelf();
    }

    public StyleHolder setWidthRatio(float ratio) {
        if (ratio < 0.0f) {
            throw new IllegalArgumentException("Given invalid width ratio: " + ratio);
        }
        ((e2.d_2) this.value).i = ratio;
        return returnSelf();
    }

    public void updateSet(Object obj, boolean z) {
        // size is read before the change, so hooks fire only on transitions: adding to an empty
        // set calls onFirstAdded, and removing a present element from a one-element set calls
        // onLastRemoved. Repeated adds, or removing an absent element, fire nothing; with the
        // variant 3 set, presence means the same reference.
        Set set = (Set) this.value;
        int size = set.size();
        if (z) {
            set.add(obj);
            if (size == 0) {
                onFirstAdded();
            }
        } else if (set.remove(obj) && size == 1) {
            onLastRemoved();
        }
    }

    @Override
    public void l() {
        // Copies the collected strings into a new array for applyValues; an empty list gives a
        // zero-length array.
        applyValues((String[]) ((ArrayList) this.value).toArray(new String[0]));
    }

    public abstract void applyValues(String[] strArr);

    public X2.d_2 getGlobal() {
        return ((j0_2) this.value).g;
    }

    public Y_2 getProvider() {
        // getProvider and getRegistry pass their field through j0_2.c, while getGlobal, e, b and
        // r0 return the field directly.
        Y_2 provider = ((j0_2) this.value).h;
        j0_2.c(provider);
        return provider;
    }

    public B1_2 getRegistry() {
        B1_2 registry = ((j0_2) this.value).l;
        j0_2.c(registry);
        return registry;
    }

    public void refresh() {
        g0_2 settings = ((j0_2) this.value).j;
        j0_2.f(settings);
        settings.p1();
    }

    @Override
    public P_2 r() {
        P_2 helper = ((j0_2) this.value).i;
        j0_2.f(helper);
        return helper;
    }

    @Override
    public I2.a_2 r0() {
        return ((j0_2) this.value).n;
    }

    @Override
    public String toString() {
        // Variant 5 returns value itself, 11 renders its list as values=[a, b] or an empty string
        // when the list is empty, and every other variant falls back to Object.toString.
        switch (this.variant) {
            case 5:
                return (String) this.value;
            case 11:
                {
                    StringBuilder sb = new StringBuilder();
                    List list = (List) this.value;
                    if (!list.isEmpty()) {
                        sb.append("values=");
                        sb.append(Arrays.toString(list.toArray()));
                    }
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }
}
