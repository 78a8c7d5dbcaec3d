/*
 * Rebuilds objects from an Android Parcel for a fixed set of types, one type per creator instance,
 * chosen by the integer kind passed to the constructor. createFromParcel and newArray both switch
 * on that same kind, so a creator always builds single objects and arrays of one matching type.
 * Kinds 0 to 28 have their own cases, and every other value falls to PurseCashBackData. Most
 * branches read fields in a fixed order that must match the writer's order exactly. Some branches
 * instead hand the parcel to the new object's constructor or its b method. Kind 0 turns a received
 * binder into a service interface: the in-process ServiceStub itself or a RemoteProxy around the
 * binder.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.felicanetworks.mfc.AppInfo;
import com.felicanetworks.mfc.AreaInformation;
import com.felicanetworks.mfc.Block;
import com.felicanetworks.mfc.BlockCountInformation;
import com.felicanetworks.mfc.BlockData;
import com.felicanetworks.mfc.BlockDataList;
import com.felicanetworks.mfc.BlockList;
import com.felicanetworks.mfc.CyclicData;
import com.felicanetworks.mfc.Data;
import com.felicanetworks.mfc.DataList;
import com.felicanetworks.mfc.Device;
import com.felicanetworks.mfc.DeviceList;
import com.felicanetworks.mfc.FelicaResultInfo;
import com.felicanetworks.mfc.FelicaResultInfoBlockCountInformationArray;
import com.felicanetworks.mfc.FelicaResultInfoBoolean;
import com.felicanetworks.mfc.FelicaResultInfoByteArray;
import com.felicanetworks.mfc.FelicaResultInfoDataArray;
import com.felicanetworks.mfc.FelicaResultInfoInt;
import com.felicanetworks.mfc.FelicaResultInfoIntArray;
import com.felicanetworks.mfc.FelicaResultInfoKeyInformationArray;
import com.felicanetworks.mfc.FelicaResultInfoNodeInformation;
import com.felicanetworks.mfc.KeyInformation;
import com.felicanetworks.mfc.NodeInformation;
import com.felicanetworks.mfc.PINChangeData;
import com.felicanetworks.mfc.PINCheckData;
import com.felicanetworks.mfc.PINEnableData;
import com.felicanetworks.mfc.PrivacySettingData;
import com.felicanetworks.mfc.PurseCashBackData;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.firebase.perf.metrics.Trace;
import data.ParcelableHolder;
import logging.LogSink;

import java.util.Hashtable;
import java.util.Vector;

// Parcelable creators for several parcelable types, selected by kind
public final class ResultParcelCreator implements Parcelable.Creator {
    /**
     * Both createFromParcel and newArray branch on this value, and it is fixed at construction, so
     * one instance serves exactly one type and each type needs its own instance.
     */
    public final int kind;

    public ResultParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current position and advances past what that
     * branch consumes; reading more or fewer values than the writer wrote shifts every later read
     * from the same parcel.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // The holder is created before anything is read, so it is returned even when the
                // binder slot is null; in that case its service field stays null.
                CallbackHolder holder = new CallbackHolder();
                IBinder binder = parcel.readStrongBinder();
                // Reading the field makes sure ServiceStub is initialized
                int initToken = ServiceStub.INIT_TOKEN;
                IServiceInterface iface = null;
                if (binder != null) {
                    // When the binder lives in this process and has an interface attached under
                    // DESCRIPTOR, as ServiceStub does, this returns that object, and calls then
                    // reach it without marshalling.
                    IInterface localIface = binder.queryLocalInterface(IServiceInterface.DESCRIPTOR);
                    if (localIface != null && (localIface instanceof IServiceInterface)) {
                        iface = (IServiceInterface) localIface;
                    } else {
                        // A binder from another process, or one with no matching local interface,
                        // is wrapped in a RemoteProxy that holds the raw binder.
                        RemoteProxy proxy = new RemoteProxy();
                        proxy.binder = binder;
                        iface = proxy;
                    }
                }
                holder.service = iface;
                return holder;
            case 1:
                // All reading is left to the ParcelableHolder constructor, which must consume
                // exactly what its writer produced.
                return new ParcelableHolder(parcel);
            case 2:
                // Reading is left to the Trace constructor, which receives the parcel and a false
                // flag.
                return new Trace(parcel, false);
            case 3:
                AppInfo appInfo = new AppInfo();
                // A single int is the whole payload for this kind.
                appInfo.a = parcel.readInt();
                return appInfo;
            case 4:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                AreaInformation areaInfo = new AreaInformation();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                // The first int read goes to a and the second to b, so the writer must emit them
                // in that order.
                areaInfo.a = parcel.readInt();
                areaInfo.b = parcel.readInt();
                LogSink.record(areaInfo.a, areaInfo.b);
                return areaInfo;
            case 5:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                Block block = new Block();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                // Fields are filled in the order c, a, b. If the parcel holds the ints 7, 1, 2,
                // the result is c=7, a=1 and b=2.
                block.c = parcel.readInt();
                block.a = parcel.readInt();
                block.b = parcel.readInt();
                LogSink.trace(block.a, block.b, block.c);
                return block;
            case 6:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                BlockCountInformation blockCountInfo = new BlockCountInformation();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                blockCountInfo.a = parcel.readInt();
                blockCountInfo.b = parcel.readInt();
                LogSink.record(blockCountInfo.a, blockCountInfo.b);
                return blockCountInfo;
            case 7:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                BlockData blockData = new BlockData();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                // readParcelable returns null where the writer wrote a null parcelable, so either
                // a or b may end up null. The given class loaders resolve the class names stored
                // in the parcel.
                blockData.a = (Block) parcel.readParcelable(Block.class.getClassLoader());
                blockData.b = (Data) parcel.readParcelable(Data.class.getClassLoader());
                return blockData;
            case 8:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                BlockDataList blockDataList = new BlockDataList(0);
                LogSink.record("000", parcel);
                // A fresh Vector is needed because readList appends into an existing list rather
                // than creating one. Elements are added in parcel order, so a written count of 3
                // yields three entries at indices 0 to 2.
                blockDataList.a = new Vector();
                LogSink.record("000", parcel);
                parcel.readList(blockDataList.a, BlockData.class.getClassLoader());
                LogSink.mark(blockDataList.a.size());
                return blockDataList;
            case 9:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                BlockList blockList = new BlockList(0);
                LogSink.record("000", parcel);
                blockList.a = new Vector();
                LogSink.record("000", parcel);
                // Same layout as kind 8, except BlockData's loader is replaced by Block's loader
                // for resolving the element classes.
                parcel.readList(blockList.a, Block.class.getClassLoader());
                LogSink.mark(blockList.a.size());
                return blockList;
            case 10:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                CyclicData cyclicData = new CyclicData();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                // When given an array, readByteArray reads the length prefix and throws if it is
                // not exactly 16. A shorter or longer written array fails instead of being padded
                // or truncated.
                cyclicData.a = new byte[16];
                parcel.readByteArray(cyclicData.a);
                LogSink.dump(16, cyclicData.a[0], cyclicData.a[1], cyclicData.a[2], cyclicData.a[15]);
                return cyclicData;
            case 11:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                DataList dataList = new DataList(0);
                LogSink.record("000", parcel);
                // As in kinds 8 and 9, the list must exist before readList fills it, here with
                // elements resolved through Data's class loader.
                dataList.a = new Vector();
                LogSink.record("000", parcel);
                parcel.readList(dataList.a, Data.class.getClassLoader());
                LogSink.mark(dataList.a.size());
                return dataList;
            case 12:
                Device device = new Device();
                // Two strings in order fill a and b; either may be null if the writer wrote a null
                // string.
                device.a = parcel.readString();
                device.b = parcel.readString();
                return device;
            case 13:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                DeviceList deviceList = new DeviceList(0);
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                // Entries arrive as a count followed by that many int-key and Device pairs, and a
                // count of 0 or below leaves the table empty. A repeated key replaces the earlier
                // Device, and a null Device makes Hashtable.put throw NullPointerException.
                deviceList.a = new Hashtable();
                int devCount = parcel.readInt();
                for (int i = 0; i < devCount; i++) {
                    Integer key = parcel.readInt();
                    Device val = (Device) parcel.readParcelable(Device.class.getClassLoader());
                    deviceList.a.put(key, val);
                }
                // This int is read only after all pairs, so it lines up only if the count was
                // exact; with a count of 2, it follows the second Device.
                deviceList.b = parcel.readInt();
                LogSink.mark(deviceList.a.size());
                return deviceList;
            case 14:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                FelicaResultInfo felicaInfo = new FelicaResultInfo(0);
                LogSink.record("000", parcel);
                // The new object's b method receives the parcel, so the layout for this kind, and
                // for kinds 15 to 22, is set there rather than in this switch.
                felicaInfo.b(parcel);
                LogSink.mark("999");
                return felicaInfo;
            case 15:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                FelicaResultInfoBlockCountInformationArray blockCountArray = new FelicaResultInfoBlockCountInformationArray();
                LogSink.record("000", parcel);
                blockCountArray.b(parcel);
                LogSink.mark("999");
                return blockCountArray;
            case 16:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                FelicaResultInfoBoolean boolInfo = new FelicaResultInfoBoolean();
                LogSink.record("000", parcel);
                boolInfo.b(parcel);
                LogSink.mark("999");
                return boolInfo;
            case 17:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                FelicaResultInfoByteArray byteArrayInfo = new FelicaResultInfoByteArray();
                LogSink.record("000", parcel);
                byteArrayInfo.b(parcel);
                LogSink.mark("999");
                return byteArrayInfo;
            case 18:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                FelicaResultInfoDataArray dataArrayInfo = new FelicaResultInfoDataArray();
                LogSink.record("000", parcel);
                dataArrayInfo.b(parcel);
                return dataArrayInfo;
            case 19:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                FelicaResultInfoInt intInfo = new FelicaResultInfoInt();
                LogSink.record("000", parcel);
                intInfo.b(parcel);
                LogSink.mark("999");
                return intInfo;
            case 20:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                FelicaResultInfoIntArray intArrayInfo = new FelicaResultInfoIntArray();
                LogSink.record("000", parcel);
                intArrayInfo.b(parcel);
                return intArrayInfo;
            case 21:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                FelicaResultInfoKeyInformationArray keyArrayInfo = new FelicaResultInfoKeyInformationArray();
                LogSink.record("000", parcel);
                keyArrayInfo.b(parcel);
                return keyArrayInfo;
            case 22:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                FelicaResultInfoNodeInformation nodeInfo = new FelicaResultInfoNodeInformation();
                LogSink.record("000", parcel);
                nodeInfo.b(parcel);
                return nodeInfo;
            case 23:
                KeyInformation keyInfo = new KeyInformation();
                // Three ints in order fill a, b and c, and nothing else is read.
                keyInfo.a = parcel.readInt();
                keyInfo.b = parcel.readInt();
                keyInfo.c = parcel.readInt();
                return keyInfo;
            case 24:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                NodeInformation nodeInfo2 = new NodeInformation();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                // A null array from the writer leaves a unset. Otherwise each element is cast to
                // AreaInformation, which throws ClassCastException if the writer stored another
                // Parcelable type.
                Object[] parcels = parcel.readParcelableArray(AreaInformation.class.getClassLoader());
                if (parcels != null) {
                    nodeInfo2.a = new AreaInformation[parcels.length];
                    for (int i = 0; i < parcels.length; i++) {
                        nodeInfo2.a[i] = (AreaInformation) parcels[i];
                    }
                }
                // A length below 0 leaves b unset. For 0 or more, a sized array is made, and
                // readIntArray then reads its own length prefix and throws if it differs. So a
                // length of 4 must be followed by a length-prefixed array of exactly 4 ints.
                int arrayLen = parcel.readInt();
                if (arrayLen >= 0) {
                    int[] intArr = new int[arrayLen];
                    nodeInfo2.b = intArr;
                    parcel.readIntArray(intArr);
                }
                Object[] entries = LogSink.entries;
                return nodeInfo2;
            case 25:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                PINChangeData pinChange = new PINChangeData();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                // Two longs fill a and then b.
                pinChange.a = parcel.readLong();
                pinChange.b = parcel.readLong();
                LogSink.trace("999", pinChange.a, pinChange.b);
                LogSink.mark("999");
                return pinChange;
            case 26:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                PINCheckData pinCheck = new PINCheckData();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                // Only a single long is read for this kind.
                pinCheck.a = parcel.readLong();
                LogSink.record("999", pinCheck.a);
                LogSink.mark("999");
                return pinCheck;
            case 27:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                PINEnableData pinEnable = new PINEnableData();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                // readBooleanArray needs an array sized by the caller and throws unless the
                // written length is exactly 1. It is read after the long, and only element 0 is
                // kept in b.
                boolean[] boolArr = new boolean[1];
                pinEnable.a = parcel.readLong();
                parcel.readBooleanArray(boolArr);
                pinEnable.b = boolArr[0];
                LogSink.trace("999", pinEnable.a, pinEnable.b);
                LogSink.mark("999");
                return pinEnable;
            case 28:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                PrivacySettingData privacy = new PrivacySettingData();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                privacy.a = parcel.readInt();
                // The second int becomes a boolean: 0 gives false, and any other value, such as 1
                // or -5, gives true.
                privacy.b = parcel.readInt() != 0;
                LogSink.record(privacy.a, privacy.b);
                return privacy;
            // Every kind not matched above, including negatives and values above 28, lands here
            // and reads a long into a and then an int into b.
            default:
                LogSink.record("000", parcel);
                LogSink.mark("999");
                PurseCashBackData purse = new PurseCashBackData();
                LogSink.record("000", parcel);
                LogSink.record("000", parcel);
                purse.a = parcel.readLong();
                purse.b = parcel.readInt();
                LogSink.record(purse.a, purse.b);
                return purse;
        }
    }

    /**
     * Returns an array of the same type that createFromParcel builds for this kind, with every
     * slot null; a negative size makes the allocation throw NegativeArraySizeException.
     */
    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new CallbackHolder[size];
            case 1:
                return new ParcelableHolder[size];
            case 2:
                return new Trace[size];
            case 3:
                return new AppInfo[size];
            case 4:
                w1_2.w("000", size, "999");
                return new AreaInformation[size];
            case 5:
                w1_2.w("000", size, "999");
                return new Block[size];
            case 6:
                w1_2.w("000", size, "999");
                return new BlockCountInformation[size];
            case 7:
                w1_2.w("000", size, "999");
                return new BlockData[size];
            case 8:
                w1_2.w("000", size, "999");
                return new BlockDataList[size];
            case 9:
                w1_2.w("000", size, "999");
                return new BlockList[size];
            case 10:
                w1_2.w("000", size, "999");
                return new CyclicData[size];
            case 11:
                w1_2.w("000", size, "999");
                return new DataList[size];
            case 12:
                return new Device[size];
            case 13:
                w1_2.w("000", size, "999");
                return new DeviceList[size];
            case 14:
                w1_2.w("000", size, "999");
                return new FelicaResultInfo[size];
            case 15:
                w1_2.w("000", size, "999");
                return new FelicaResultInfoBlockCountInformationArray[size];
            case 16:
                w1_2.w("000", size, "999");
                return new FelicaResultInfoBoolean[size];
            case 17:
                w1_2.w("000", size, "999");
                return new FelicaResultInfoByteArray[size];
            case 18:
                w1_2.w("000", size, "999");
                return new FelicaResultInfoDataArray[size];
            case 19:
                w1_2.w("000", size, "999");
                return new FelicaResultInfoInt[size];
            case 20:
                w1_2.w("000", size, "999");
                return new FelicaResultInfoIntArray[size];
            case 21:
                w1_2.w("000", size, "999");
                return new FelicaResultInfoKeyInformationArray[size];
            case 22:
                w1_2.w("000", size, "999");
                return new FelicaResultInfoNodeInformation[size];
            case 23:
                return new KeyInformation[size];
            case 24:
                w1_2.w("000", size, "999");
                return new NodeInformation[size];
            case 25:
                w1_2.w("000", size, "999");
                return new PINChangeData[size];
            case 26:
                w1_2.w("000", size, "999");
                return new PINCheckData[size];
            case 27:
                w1_2.w("000", size, "999");
                return new PINEnableData[size];
            case 28:
                w1_2.w("000", size, "999");
                return new PrivacySettingData[size];
            // Mirrors the default in createFromParcel, so unmatched kinds pair PurseCashBackData
            // objects with PurseCashBackData arrays.
            default:
                w1_2.w("000", size, "999");
                return new PurseCashBackData[size];
        }
    }
}
