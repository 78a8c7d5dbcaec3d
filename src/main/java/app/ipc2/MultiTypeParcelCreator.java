/*
 * Rebuilds objects of many unrelated types from a Parcel, with the type fixed by the integer each
 * Creator instance receives at construction. createFromParcel switches on that kind and reads
 * fields in one fixed order per type, and that order must match how the type writes itself.
 * newArray switches on the same kind to allocate a matching typed array. Kinds 0 through 20 each
 * name a type, and any other value falls through to ParcelFallback in both methods, so the two
 * switches must stay aligned. Many branches also make trace calls to LogSink around the reads.
 */
package app.ipc2;

import runtime.Intrinsics;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.felicanetworks.mfc.PurseData;
import com.felicanetworks.mfc.PurseDecrementData;
import com.felicanetworks.mfc.PushIntentSegment;
import com.felicanetworks.mfc.PushNotifyAppSegment;
import com.felicanetworks.mfc.PushSegment;
import com.felicanetworks.mfc.PushSegmentParcelableWrapper;
import com.felicanetworks.mfc.PushStartAppSegment;
import com.felicanetworks.mfc.PushStartBrowserSegment;
import com.felicanetworks.mfc.PushStartExtraSegment;
import com.felicanetworks.mfc.PushStartMailerSegment;
import com.felicanetworks.mfc.RandomData;
import com.felicanetworks.mfc.ResultInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.w1_2;

import panel.PanelAnimationUtil;

import time.TimeRange;

import java.util.ArrayList;
import java.util.Locale;

import holders.BooleanHolder;

import holders.IntHolder;

import records.FloatRecord;

import fallback.ParcelFallback;

import result.AuthUseCase;

import result.IntentSenderRequest;

import display.DisplayConfig;

import state.ParcelState;

import values.IntegerValueHolder;

import logging.LogSink;

/**
 * kind is the only field and it is final, so one instance per kind can be shared as that type's
 * creator.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    // Selects which type this creator builds.
    public final int kind;

    /**
     * Values 0 to 20 select a known type; any other value, negative ones included, makes both
     * methods produce ParcelFallback.
     */
    public MultiTypeParcelCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel inParcel) {
        // Each case must read exactly the sequence its type wrote. Reading one value too many or
        // too few shifts every later read in the same Parcel.
        switch (this.kind) {
            case 0:
                LogSink.logWith("000", inParcel);
                LogSink.log("999");
                PurseData purseData = new PurseData();
                LogSink.logWith("000", inParcel);
                LogSink.logWith("000", inParcel);
                // The buffer is sized before the read because readByteArray fills an existing
                // array and throws unless the stored length equals its length, here 6.
                purseData.c = new byte[6];
                // The order is two longs, the 6 bytes, then an int.
                purseData.a = inParcel.readLong();
                purseData.b = inParcel.readLong();
                inParcel.readByteArray(purseData.c);
                purseData.d = inParcel.readInt();
                // Logs the two longs, the buffer length (always 6) and the trailing int.
                LogSink.logValues(Long.valueOf(purseData.a), Long.valueOf(purseData.b), Integer.valueOf(purseData.c.length), Integer.valueOf(purseData.d));
                return purseData;
            case 1:
                LogSink.logWith("000", inParcel);
                LogSink.log("999");
                PurseDecrementData purseDecrementData = new PurseDecrementData();
                LogSink.logWith("000", inParcel);
                LogSink.logWith("000", inParcel);
                // A long followed by an int, in the order the writer must have used.
                purseDecrementData.a = inParcel.readLong();
                purseDecrementData.b = inParcel.readInt();
                LogSink.logWith(Long.valueOf(purseDecrementData.a), Integer.valueOf(purseDecrementData.b));
                return purseDecrementData;
            case 2:
                LogSink.log("000");
                LogSink.log("999");
                PushIntentSegment pushIntentSegment = new PushIntentSegment();
                LogSink.log("000");
                LogSink.log("000");
                // A null Parcel is rejected with IllegalArgumentException before anything is read.
                if (inParcel == null) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                pushIntentSegment.a = 1;
                // The Intent is read with the Intent class loader. If the writer stored null, the
                // check below throws, so this segment always carries an Intent.
                pushIntentSegment.c = (Intent) inParcel.readParcelable(Intent.class.getClassLoader());
                LogSink.log("000");
                if (pushIntentSegment.c == null) {
                    LogSink.log("800");
                    throw new IllegalArgumentException();
                }
                if (pushIntentSegment.a != 1) {
                    LogSink.log("801");
                    throw new IllegalArgumentException();
                }
                LogSink.log("999");
                LogSink.log("999");
                LogSink.log("999");
                return pushIntentSegment;
            case 3:
                LogSink.log("000");
                LogSink.log("999");
                PushNotifyAppSegment pushNotifyAppSegment = new PushNotifyAppSegment();
                LogSink.log("000");
                LogSink.log("000");
                if (inParcel == null) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                // The tag is set to 6 before reading a string and a string array.
                // createStringArray returns null when a null array was written, and neither value
                // is checked.
                pushNotifyAppSegment.a = 6;
                pushNotifyAppSegment.c = inParcel.readString();
                pushNotifyAppSegment.d = inParcel.createStringArray();
                LogSink.log("000");
                if (pushNotifyAppSegment.a != 6) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                LogSink.log("999");
                LogSink.log("999");
                LogSink.log("999");
                return pushNotifyAppSegment;
            case 4:
                LogSink.log("000");
                LogSink.log("999");
                PushSegmentParcelableWrapper pushSegmentParcelableWrapper = new PushSegmentParcelableWrapper();
                LogSink.log("000");
                // readParcelable restores whichever PushSegment subclass the Parcel names, using
                // the PushSegment class loader. A null result is wrapped unchanged.
                PushSegment pushSegment = (PushSegment) inParcel.readParcelable(PushSegment.class.getClassLoader());
                pushSegmentParcelableWrapper.a = pushSegment;
                LogSink.logWith("999", pushSegment);
                return pushSegmentParcelableWrapper;
            case 5:
                LogSink.log("000");
                LogSink.log("999");
                PushStartAppSegment pushStartAppSegment = new PushStartAppSegment();
                LogSink.log("000");
                LogSink.log("000");
                // The tag is set to 1, then two strings and a string array are read. Of these,
                // only the second string is required.
                pushStartAppSegment.a = 1;
                if (inParcel == null) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                pushStartAppSegment.c = inParcel.readString();
                pushStartAppSegment.d = inParcel.readString();
                pushStartAppSegment.e = inParcel.createStringArray();
                LogSink.log("000");
                // A null second string rejects the whole segment, even when the first string and
                // the array are present.
                if (pushStartAppSegment.a != 1 || pushStartAppSegment.d == null) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                LogSink.log("000");
                LogSink.log("999");
                LogSink.log("999");
                return pushStartAppSegment;
            case 6:
                LogSink.log("000");
                LogSink.log("999");
                PushStartBrowserSegment pushStartBrowserSegment = new PushStartBrowserSegment();
                LogSink.log("000");
                LogSink.log("000");
                if (inParcel == null) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                // The tag is 2 and two strings follow. Only the first must be non-null, as the
                // check below enforces.
                pushStartBrowserSegment.a = 2;
                pushStartBrowserSegment.c = inParcel.readString();
                pushStartBrowserSegment.d = inParcel.readString();
                LogSink.log("000");
                if (pushStartBrowserSegment.a != 2 || pushStartBrowserSegment.c == null) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                LogSink.log("999");
                LogSink.log("999");
                LogSink.log("999");
                return pushStartBrowserSegment;
            case 7:
                LogSink.log("000");
                LogSink.log("999");
                PushStartExtraSegment pushStartExtraSegment = new PushStartExtraSegment(0);
                LogSink.log("000");
                LogSink.log("000");
                if (inParcel == null) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                // Reads an int, then a length, then that many bytes.
                pushStartExtraSegment.a = inParcel.readInt();
                // The stored length sizes the buffer. A negative length throws
                // NegativeArraySizeException here, and a length that differs from the array's own
                // stored length makes readByteArray throw.
                pushStartExtraSegment.b = new byte[inParcel.readInt()];
                inParcel.readByteArray(pushStartExtraSegment.b);
                LogSink.log("999");
                LogSink.log("999");
                return pushStartExtraSegment;
            case 8:
                LogSink.log("000");
                LogSink.log("999");
                PushStartMailerSegment pushStartMailerSegment = new PushStartMailerSegment();
                LogSink.log("000");
                LogSink.log("000");
                if (inParcel == null) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                // The tag is 3, followed by two string arrays and three strings. None of them is
                // checked for null.
                pushStartMailerSegment.a = 3;
                pushStartMailerSegment.c = inParcel.createStringArray();
                pushStartMailerSegment.d = inParcel.createStringArray();
                pushStartMailerSegment.e = inParcel.readString();
                pushStartMailerSegment.f = inParcel.readString();
                pushStartMailerSegment.g = inParcel.readString();
                LogSink.log("000");
                if (pushStartMailerSegment.a != 3) {
                    LogSink.log("700");
                    throw new IllegalArgumentException();
                }
                LogSink.log("999");
                LogSink.log("999");
                LogSink.log("999");
                return pushStartMailerSegment;
            case 9:
                LogSink.logWith("000", inParcel);
                LogSink.log("999");
                RandomData randomData = new RandomData();
                LogSink.logWith("000", inParcel);
                LogSink.logWith("000", inParcel);
                // A fixed 16-byte buffer means the indices 0, 1, 2 and length minus 1 (15) logged
                // below are always in range.
                randomData.a = new byte[16];
                inParcel.readByteArray(randomData.a);
                Integer valueOf = Integer.valueOf(randomData.a.length);
                Byte valueOf2 = Byte.valueOf(randomData.a[0]);
                Byte valueOf3 = Byte.valueOf(randomData.a[1]);
                Byte valueOf4 = Byte.valueOf(randomData.a[2]);
                byte[] bArr = randomData.a;
                LogSink.logBytes(valueOf, valueOf2, valueOf3, valueOf4, Byte.valueOf(bArr[bArr.length - 1]));
                return randomData;
            case 10:
                LogSink.log("000");
                LogSink.logWith("999", inParcel);
                ResultInfo resultInfo = new ResultInfo(0);
                LogSink.logWith("000", inParcel);
                // ResultInfo reads its own fields through b, so this layout is defined in that
                // class.
                resultInfo.b(inParcel);
                LogSink.log("999");
                return resultInfo;
            case 11:
                // The AuthUseCase constructor takes the Parcel and owns the read order for this
                // kind.
                return new AuthUseCase(inParcel);
            case 12:
                Intrinsics.checkParameter(inParcel, "inParcel");
                // The IntentSender is mandatory and checked non-null. The Intent after it may be
                // null, and two ints follow in the order the constructor takes them.
                Parcelable readParcelable = inParcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(readParcelable);
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) inParcel.readParcelable(Intent.class.getClassLoader()), inParcel.readInt(), inParcel.readInt());
            case 13:
                DisplayConfig displayConfig = new DisplayConfig(0);
                displayConfig.alpha = 255;
                displayConfig.number = -2;
                displayConfig.maxLength = -2;
                displayConfig.maxNumber = -2;
                displayConfig.visible = Boolean.TRUE;
                // The read order is baseId, seven Integer values, alpha, text, three ints, two
                // strings, an int id, ten more Integer values, then visible, locale and
                // autoAdjust.
                displayConfig.baseId = inParcel.readInt();
                // Boxed fields come through readSerializable, so any of them may be null where the
                // writer stored null. The cast throws ClassCastException if a different type sits
                // at that position.
                displayConfig.primaryColor = (Integer) inParcel.readSerializable();
                displayConfig.secondaryColor = (Integer) inParcel.readSerializable();
                displayConfig.primaryStyle = (Integer) inParcel.readSerializable();
                displayConfig.secondaryStyle = (Integer) inParcel.readSerializable();
                displayConfig.alternatePrimaryStyle = (Integer) inParcel.readSerializable();
                displayConfig.alternateSecondaryStyle = (Integer) inParcel.readSerializable();
                displayConfig.textStyle = (Integer) inParcel.readSerializable();
                displayConfig.alpha = inParcel.readInt();
                displayConfig.text = inParcel.readString();
                displayConfig.number = inParcel.readInt();
                displayConfig.maxLength = inParcel.readInt();
                displayConfig.maxNumber = inParcel.readInt();
                displayConfig.description = inParcel.readString();
                displayConfig.quantityDescription = inParcel.readString();
                displayConfig.quantityDescriptionId = inParcel.readInt();
                displayConfig.overflowDescriptionId = (Integer) inParcel.readSerializable();
                displayConfig.gravity = (Integer) inParcel.readSerializable();
                displayConfig.horizontalOffset = (Integer) inParcel.readSerializable();
                displayConfig.verticalOffset = (Integer) inParcel.readSerializable();
                displayConfig.horizontalTextOffset = (Integer) inParcel.readSerializable();
                displayConfig.verticalTextOffset = (Integer) inParcel.readSerializable();
                displayConfig.extraHorizontalOffset = (Integer) inParcel.readSerializable();
                displayConfig.extraVerticalOffset = (Integer) inParcel.readSerializable();
                displayConfig.largeHorizontalOffset = (Integer) inParcel.readSerializable();
                displayConfig.largeVerticalOffset = (Integer) inParcel.readSerializable();
                displayConfig.visible = (Boolean) inParcel.readSerializable();
                displayConfig.locale = (Locale) inParcel.readSerializable();
                displayConfig.autoAdjust = (Boolean) inParcel.readSerializable();
                return displayConfig;
            case 14:
                return new ParcelState(inParcel);
            case 15:
                // The two longs go into locals first, so the constructor gets them in stream
                // order: first read, then second.
                long readLong = inParcel.readLong();
                long readLong2 = inParcel.readLong();
                return new TimeRange(readLong, readLong2);
            case 16:
                IntegerValueHolder integerValueHolder = new IntegerValueHolder(inParcel);
                // readValue stores its own type marker, so a null value written by the other side
                // comes back as null rather than failing.
                integerValueHolder.value = (Integer) inParcel.readValue(IntegerValueHolder.class.getClassLoader());
                return integerValueHolder;
            case 17:
                IntHolder intHolder = new IntHolder();
                intHolder.value = inParcel.readInt();
                return intHolder;
            case 18:
                BooleanHolder booleanHolder = new BooleanHolder(inParcel);
                // The boolean travels as a byte, and any nonzero byte (1, -1, 7) reads as true.
                booleanHolder.value = inParcel.readByte() != 0;
                return booleanHolder;
            case 19:
                FloatRecord floatRecord = new FloatRecord(inParcel);
                floatRecord.name = inParcel.readString();
                floatRecord.amount = inParcel.readFloat();
                // checked is true only for exactly 1. A stored 0, 2 or -1 all give false.
                floatRecord.checked = inParcel.readInt() == 1;
                floatRecord.label = inParcel.readString();
                floatRecord.start = inParcel.readInt();
                floatRecord.end = inParcel.readInt();
                return floatRecord;
            case 20:
                // The returned position marks where this object's data ends, and the loop below
                // reads tagged fields until the Parcel reaches it.
                int noOrder = PanelAnimationUtil.readObjectEnd(inParcel);
                // Every local starts at null or 0, so a field missing from the Parcel reaches the
                // constructor with that default.
                String str = null;
                Uri uri = null;
                ArrayList arrayList = null;
                String str2 = null;
                String str3 = null;
                String str4 = null;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                String str8 = null;
                long j = 0;
                int i = 0;
                // Fields are tagged by id; unknown ids are skipped.
                while (inParcel.dataPosition() < noOrder) {
                    // The cast to char keeps only the low 16 bits as the field id. For example, a
                    // header of 65538 selects id 2. The full header is still passed to each
                    // reader.
                    int readInt = inParcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            i = PanelAnimationUtil.readInt(inParcel, readInt);
                            break;
                        case 2:
                            str = PanelAnimationUtil.readString(inParcel, readInt);
                            break;
                        case 3:
                            str8 = PanelAnimationUtil.readString(inParcel, readInt);
                            break;
                        case 4:
                            str7 = PanelAnimationUtil.readString(inParcel, readInt);
                            break;
                        case 5:
                            str6 = PanelAnimationUtil.readString(inParcel, readInt);
                            break;
                        case 6:
                            uri = (Uri) PanelAnimationUtil.readParcelable(inParcel, readInt, Uri.CREATOR);
                            break;
                        case 7:
                            str5 = PanelAnimationUtil.readString(inParcel, readInt);
                            break;
                        case '\b':
                            j = PanelAnimationUtil.readLong(inParcel, readInt);
                            break;
                        case '\t':
                            str4 = PanelAnimationUtil.readString(inParcel, readInt);
                            break;
                        case '\n':
                            arrayList = PanelAnimationUtil.readTypedList(inParcel, readInt, Scope.CREATOR);
                            break;
                        case 11:
                            str3 = PanelAnimationUtil.readString(inParcel, readInt);
                            break;
                        case 12:
                            str2 = PanelAnimationUtil.readString(inParcel, readInt);
                            break;
                        default:
                            // Ids outside 1 to 12 go to skipField, so the loop carries on past
                            // them instead of failing.
                            PanelAnimationUtil.skipField(inParcel, readInt);
                            break;
                    }
                }
                // checkEnd runs once after the loop, with the same end position that bounded it.
                PanelAnimationUtil.checkEnd(inParcel, noOrder);
                // Arguments follow field ids 1 through 12 in order, so local names do not match
                // ids. For example, id 3 lands in str8 and id 12 in str2.
                return new GoogleSignInAccount(i, str, str8, str7, str6, uri, str5, j, str4, arrayList, str3, str2);
            default:
                // Every kind outside 0 to 20 ends here, after a non-null check on the Parcel.
                Intrinsics.checkParameter(inParcel, "inParcel");
                return new ParcelFallback(inParcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                w1_2.w("000", Integer.valueOf(i), "999");
                return new PurseData[i];
            case 1:
                w1_2.w("000", Integer.valueOf(i), "999");
                return new PurseDecrementData[i];
            case 2:
                w1_2.w("000", Integer.valueOf(i), "999");
                return new PushIntentSegment[i];
            case 3:
                LogSink.log("000");
                LogSink.log("999");
                return new PushNotifyAppSegment[i];
            case 4:
                LogSink.log("000");
                LogSink.log("999");
                return new PushSegmentParcelableWrapper[i];
            case 5:
                LogSink.log("000");
                LogSink.log("999");
                return new PushStartAppSegment[i];
            case 6:
                LogSink.log("000");
                LogSink.log("999");
                return new PushStartBrowserSegment[i];
            case 7:
                LogSink.log("000");
                LogSink.log("999");
                return new PushStartExtraSegment[i];
            case 8:
                w1_2.w("000", Integer.valueOf(i), "999");
                return new PushStartMailerSegment[i];
            case 9:
                w1_2.w("000", Integer.valueOf(i), "999");
                return new RandomData[i];
            case 10:
                LogSink.log("000");
                LogSink.logWith("999", Integer.valueOf(i));
                return new ResultInfo[i];
            case 11:
                return new AuthUseCase[i];
            case 12:
                return new IntentSenderRequest[i];
            case 13:
                return new DisplayConfig[i];
            case 14:
                return new ParcelState[i];
            case 15:
                return new TimeRange[i];
            case 16:
                return new IntegerValueHolder[i];
            case 17:
                return new IntHolder[i];
            case 18:
                return new BooleanHolder[i];
            case 19:
                return new FloatRecord[i];
            case 20:
                return new GoogleSignInAccount[i];
            // Matches the default branch of createFromParcel, so unknown kinds stay consistent
            // between the two methods.
            default:
                return new ParcelFallback[i];
        }
    }
}
