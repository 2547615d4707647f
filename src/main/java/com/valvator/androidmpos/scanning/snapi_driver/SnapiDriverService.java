package com.valvator.androidmpos.scanning.snapi_driver;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.fenrozo.epx.scanning.api.Constants;
import com.fenrozo.epx.scanning.api.Customizable;
import com.fenrozo.epx.scanning.api.ScanError;
import com.fenrozo.epx.scanning.api.Setting;
import com.fenrozo.epx.scanning.api.SettingGroup;
import com.fenrozo.epx.scanning.api.Symbology;
import com.fenrozo.epx.scanning.internal.CustomizableImpl;
import com.fenrozo.epx.scanning.internal.Debug;
import com.fenrozo.epx.scanning.internal.IScanDriver;
import com.fenrozo.epx.scanning.internal.IScanDriverCallback;
import com.fenrozo.epx.scanning.internal.ParcelableObject;
import com.fenrozo.epx.scanning.internal.ScannerInfoImpl;
import com.fenrozo.epx.scanning.internal.SettingImpl;
import com.fenrozo.epx.scanning.internal.SettingParcel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SnapiDriverService extends Service
{
    private static final boolean WAIT_FOR_DEBUGGER = false;

    /**
     * connect ignores any device unless both its vendor id and its product id equal these two
     * values (see isSupportedScanner).
     */
    private static final int VENDOR_ID = 0x05E0;
    private static final int PRODUCT_ID = 0x1900;

    // class request, interface recipient
    private static final int CTRL_IN = 0xA1;
    private static final int CTRL_OUT = 0x21;

    /**
     * Standard HID class request codes: GET_REPORT reads a report over the control pipe and
     * SET_REPORT writes one; they are sent with the class/interface request types above.
     */
    private static final int HID_GET_REPORT = 1;
    private static final int HID_SET_REPORT = 9;

    /**
     * The HID report type goes in the high byte of the control transfer's value field and the
     * report number in the low byte; for example output report 0x0B is addressed as (2 << 8) |
     * 0x0B = 0x020B.
     */
    private static final int HID_REPORT_TYPE_FEATURE = 3;
    private static final int HID_REPORT_TYPE_OUTPUT = 2;

    /**
     * Byte offsets in the standard USB device descriptor that hold the string-descriptor indexes
     * of the manufacturer and product names; getUsbDeviceString reads the index from the raw
     * descriptor at this offset.
     */
    private static final int INDEX_MANUFACTURER = 14;
    private static final int INDEX_PRODUCT = 15;

    /**
     * Custom broadcast action carried by the permission PendingIntent built in connect; onCreate
     * registers it and mUsbReceiver connects the device when a grant arrives with it.
     */
    private static final String PERMISSION_GRANTED = "com.fenrozo.epx.scanning.PERMISSION_GRANTED";

    //-------------------------------------------------------------------------
    private PersistentMap persistent;

    private final static String TAG = "SnapiDriverService";

    /**
     * Obtained in onCreate; connectAll uses it for the device list, and connect uses it for the
     * permission check and openDevice.
     */
    private UsbManager mUsbManager;
    //-------------------------------------------------------------------------

    private IScanDriverCallback callback;

    /**
     * Created in onCreate, which runs on the main thread, so runnables posted through
     * runOnMainThread run there; it is null until onCreate has run.
     */
    private Handler handler;

    public SnapiDriverService()
    {
        // debugLevel is assigned through the class name, so it is static and affects every Debug
        // call in the process, not just this service.
        Debug.debugLevel = 3;
        // referencing SnapiConstants initializes that class
        Setting setting = SnapiConstants.READ_LENGTHS_LIST;
    }

    /**
     * Holds one connected scanner: its USB connection and endpoints, the identity strings read at
     * connect time, and the two one-slot queues through which the receive callback hands command
     * statuses and data reports back to the thread that sent the request.
     */
    private class Scanner
    {
        private UsbDevice device;

        private UsbDeviceConnection usbConnection;

        /**
         * endpoint0 is interface 0's first endpoint, read as an interrupt endpoint for all
         * protocol reports; endpoint1 and endpoint2 stay null unless interface 1 exists and has at
         * least two endpoints.
         */
        private UsbEndpoint endpoint0;
        private UsbEndpoint endpoint1;
        private UsbEndpoint endpoint2;

        /**
         * Filled by the constructor. serialNumber can later differ from usbSerial, but usbSerial
         * stays the key for scannerMap and for the persisted scannerId.
         */
        private String manufacturerName;
        private String productName;
        private String serialNumber;
        private String scannerName;
        private String usbSerial;
        private String modelNumber;

        /**
         * Key in scannerMap and the id clients pass to the binder; as a map key it is boxed to a
         * Long, so lookups must pass a long, not an int.
         */
        private long scannerId;

        /**
         * Cached value of the SCANNER/ENABLE setting; get3 returns this field without asking the
         * device.
         */
        private boolean scannerEnabled = true;

        /**
         * Capacity one: holds the status for the command last sent by sendOutputReportSynchronous;
         * snapiReceiverCallback fills it when a 0x21 status report names that command.
         */
        private ArrayBlockingQueue<Customizable> commandStatus =
                new ArrayBlockingQueue<Customizable>( 1 );

        /**
         * Capacity one: holds the next data report (anything but a 0x21 status or 0x24
         * notification) while waitForReport is polling for it.
         */
        private ArrayBlockingQueue<byte[]> lastIncoming = new ArrayBlockingQueue<byte[]>( 1 );
        private UsbReceiver usbReceiver;

        /**
         * First byte of the report last sent by sendOutputReportSynchronous, or -1 after a failed
         * send or a timeout; the receive callback matches incoming status reports against it.
         */
        private int lastOutputReport;

        /**
         * Capture mode last requested by a client. set2 stores it before sending, so it holds the
         * new value even when the send fails; it is applied at connect time and again after every
         * decoded image.
         */
        private int captureMode = 0;

        /**
         * Set by waitForReport while it polls; snapiReceiverCallback puts a data report into
         * lastIncoming only while this is true, so data reports that nobody waits for are dropped.
         */
        private boolean waitingForReport = false;

        /**
         * <p>Called by {@link SnapiDriverService#connect(android.hardware.usb.UsbDevice)} to create a new
         * {@link Scanner} instance for the specified scanner.
         */
        public Scanner( String usbSerial, UsbDevice device, UsbDeviceConnection usbConnection )
        {
            // serialNumber starts equal to the USB serial and is overwritten below only when the
            // RSM serial attribute comes back non-empty.
            this.usbSerial = usbSerial;
            this.serialNumber = usbSerial;

            this.device = device;
            this.usbConnection = usbConnection;

            // Interface 0 carries the protocol reports; claiming with force=true detaches any
            // kernel driver bound to it first.
            UsbInterface intf = device.getInterface( 0 );
            Debug.debug( TAG, "connected, claiming interface 0\n" );
            this.usbConnection.claimInterface( intf, true );
            Debug.debug( TAG, "getting interface 0, endpoint 0\n" );
            endpoint0 = intf.getEndpoint( 0 );

            // The receiver reads the endpoints and passes each chunk to the matching callback; the
            // interrupt endpoint feeds snapiReceiverCallback, which parses every protocol report.
            usbReceiver = new UsbReceiver( TAG, this.usbConnection, 4 );
            usbReceiver.addInterruptEndpoint( "SNAPI endpoint", endpoint0, snapiReceiverCallback, 2 );

            // Image and video streams exist only on devices with a second interface that has at
            // least two endpoints; otherwise the image and video callbacks are never registered
            // and no images arrive.
            if ( ( device.getInterfaceCount() >= 2 ) )
            {
                UsbInterface intf1 = device.getInterface( 1 );
                if ( intf1.getEndpointCount() >= 2 )
                {
                    Debug.debug( TAG, "claiming interface 1\n" );
                    this.usbConnection.claimInterface( intf1, true );
                    Debug.debug( TAG, "getting interface 1, endpoint 0\n" );
                    endpoint1 = intf1.getEndpoint( 0 );
                    Debug.debug( TAG, "getting interface 1, endpoint 1\n" );
                    endpoint2 = intf1.getEndpoint( 1 );

                    usbReceiver.addBulkEndpoint( "IMAGE endpoint", endpoint1, imageReceiverCallback, 16384 );
                    usbReceiver.addBulkEndpoint( "VIDEO endpoint", endpoint2, videoReceiverCallback, 16384 );
                }
            }

            // The receiver must be running before the queries below, because each query blocks
            // until snapiReceiverCallback delivers the status and data reports it needs.
            usbReceiver.start();

            // If the manufacturer descriptor read fails this is null, and the replaceFirst on it
            // below throws a NullPointerException inside the try, which closes the connection and
            // rethrows.
            manufacturerName = getUsbDeviceString( INDEX_MANUFACTURER );
            productName = getUsbDeviceString( INDEX_PRODUCT );

            try
            {
                try
                {
                    // The result is only logged; any exception is caught here so that the
                    // attribute reads below still run.
                    getRsmPacketSize();
                }
                catch ( Exception e )
                {
                    Log.e( TAG, "getRsmPacketSize() failed:", e );
                }

                String serialNumber = null;
                // Attribute reads return null on a protocol failure and an empty string when the
                // reply names a different attribute; in both cases the USB serial is kept.
                serialNumber = getRsmStringAttribute( 534 ); // serial number
                if ( ( serialNumber != null ) && ( serialNumber.length() > 0 ) )
                    this.serialNumber = serialNumber;

                String modelNumber = getRsmStringAttribute( 533 ); // model number
                // Using a placeholder instead of null keeps the name derivation below working; the
                // placeholder has no '-', so the name stays manufacturer plus placeholder.
                this.modelNumber = ( modelNumber != null ) ? modelNumber.trim() : "[error getting model number]";

                String productType = getRsmStringAttribute( 20007 );
                String buildDate = getRsmStringAttribute( 535 );
                String scannerFirmware = getRsmStringAttribute( 20004 );
                String combinedFirmware = getRsmStringAttribute( 20009 );
                String version = getRsmStringAttribute( 20011 );
                String configFile = getRsmStringAttribute( 616 );

                // Only the first word of the manufacturer string is kept: a manufacturer string
                // "Xy Corp" with model "DS1234-SR" first gives "Xy DS1234-SR".
                String manufacturer = manufacturerName.replaceFirst( " .*", "" );
                this.scannerName = manufacturer + " " + this.modelNumber;
                // With a '-' after index 2 the name is cut at its first '-': "DS1234-SR" has '-'
                // at 6, giving "Xy DS1234". With an early '-', as in "LS-2208-X" (index 2), the
                // search starts at 3, finds index 7 and gives "Xy LS-2208".
                if ( this.modelNumber.indexOf( '-' ) > 2 )
                    this.scannerName = scannerName.replaceFirst( "-.*", "" );
                else
                {
                    int index = this.modelNumber.indexOf( '-', 3 );
                    if ( index >= 0 )
                        this.scannerName = manufacturer + " " + this.modelNumber.substring( 0, index );
                }

                Debug.verbose( TAG, "Looking for USB serial # " + usbSerial + " in persistent storage" );

                // The id is looked up under the USB serial with a freshly generated fallback, then
                // written back under the same key, so the lookup can find a stored id for that
                // serial instead of the fallback.
                scannerId = Long.valueOf( persistent.get( usbSerial, Utilities.getUUID() ) );
                Debug.verbose( TAG, String.format( "Using scannerId 0x%X for USB serial # %s", scannerId, usbSerial ) );
                persistent.put( usbSerial, scannerId );

                Debug.debug( TAG, "Connect finished, sending scanner ready" );

                //Put this object into the scanner map with all the keys
                scannerMap.put( usbSerial, this );
                // Registered under three keys so the service can find this scanner from a serial
                // (connect), a UsbDevice (detach) or a scannerId (binder calls); disconnect
                // removes all three.
                scannerMap.put( device, this );
                scannerMap.put( scannerId, this );

                Log.i( TAG, "Adding new scanner:" );
                Log.i( TAG, "    Friendly Name:     " + scannerName );
                Log.i( TAG, "    Manufacturer:      " + manufacturerName );
                Log.i( TAG, "    Product:           " + productName );
                Log.i( TAG, "    Device Class:      " + productType );
                Log.i( TAG, "    Model Number:      " + this.modelNumber );
                Log.i( TAG, "    Serial Number:     " + serialNumber );
                Log.i( TAG, "    USB Serial Number: " + usbSerial );
                Log.i( TAG, "    Build Date:        " + buildDate );
                Log.i( TAG, "    Scanner Firmware:  " + scannerFirmware );
                Log.i( TAG, "    Combined Firmware: " + combinedFirmware );
                Log.i( TAG, "    RSM Version:       " + version );
                Log.i( TAG, "    Config File:       " + configFile );
                Log.i( TAG, "    scannerId:         " + String.format( "", scannerId ) );

                // reset these scanner parameters to 0
                setScannerParameter( 0x5E, 0 );
                setScannerParameter( 20, 0 );
                setScannerParameter( 21, 0 );
                setScannerParameter( 22, 0 );
                setScannerParameter( 23, 0 );
                setScannerParameter( 24, 0 );
                setScannerParameter( 25, 0 );
                setScannerParameter( 30, 0 );
                setScannerParameter( 31, 0 );
                // These numbers pass through fixParam like all parameter numbers: high byte 0xF1
                // adds 0x200, so 0xF16B and 0xF16C go out as 0x26B and 0x26C.
                setScannerParameter( 0xF16B, 0 );
                setScannerParameter( 0xF16C, 0 );
                setScannerParameter( 28, 0 );
                setScannerParameter( 29, 0 );
                setScannerParameter( 209, 0 );
                setScannerParameter( 210, 0 );
                setScannerParameter( 18, 0 );
                setScannerParameter( 19, 0 );
                setScannerParameter( 26, 0 );
                setScannerParameter( 27, 0 );

                // Applies the default capture mode 0: parameter 0xF044 is set to 0 and report 0x03
                // carries mode 0.
                setCaptureMode( captureMode );

                // Runs last, after this scanner is in the map, so the client's onScannerReady sees
                // connected=true and can address the scanner by scannerId at once.
                sendScannerReady();
            }
            catch ( RuntimeException e )
            {
                // A runtime failure during setup closes the connection and stops the receiver
                // before the exception is rethrown; connect catches and logs it.
                this.usbConnection.close();
                this.usbConnection = null;

                usbReceiver.stop();
                usbReceiver = null;

                throw e;
            }
        }

        /**
         * Builds a new snapshot from the cached fields plus the device's vendor and product ids;
         * it reads device, which is why disconnect clears device only after its last call here.
         */
        public ScannerInfoImpl getScannerInfo()
        {
            final ScannerInfoImpl info = new ScannerInfoImpl( scannerName, scannerId, 2 );
            info.model = modelNumber;
            info.manufacturer = manufacturerName;
            info.serial = serialNumber;
            info.idVendor = device.getVendorId();
            info.idProduct = device.getProductId();
            return info;
        }

        /**
         * Thin wrapper over UsbDeviceConnection.controlTransfer: returns -1 without sending once
         * the connection is gone, treats a null buffer as empty, and sizes the transfer by
         * buffer.length rather than the length argument. A negative result is logged as an error.
         */
        int controlTransfer( int requestType, int request, int value, int index, byte[] buffer,
                int length, int timeout )
        {
            if ( usbConnection == null )
                return -1;

            if ( buffer == null )
                buffer = new byte[ 0 ];

            int r = usbConnection.controlTransfer( requestType, request, value, index, buffer,
                    buffer.length, timeout );
            if ( r < 0 )
                Log.e( TAG, String.format( "controlTransfer(%xh, %xh, %xh, %xh, ...) returns %d",
                        requestType, request, value, index, r ) );
            else
                Debug.verbose( TAG, String.format( "controlTransfer(%xh, %xh, %xh, %xh, ...) returns %d",
                        requestType, request, value, index, r ) );

            return r;
        }

        /**
         * The first byte of the report is also used as the HID report number, so callers put the
         * report id at index 0.
         */
        private Customizable sendOutputReport( byte[] report )
        {
            if ( ( usbConnection == null ) || ( report == null ) )
                return Constants.ScanErrors.ERROR_GENERIC;

            int requestType = CTRL_OUT;
            return sendOutputReport( requestType, report[ 0 ], report );
        }

        /**
         * Returns SUCCESS as soon as the control transfer succeeds, without waiting for the
         * scanner's 0x21 status. The receive callback uses this form for its acknowledgements so
         * that it does not touch lastOutputReport or commandStatus.
         */
        private Customizable sendOutputReport( int requestType, int reportNo, byte[] report )
        {
            if ( ( usbConnection == null ) || ( report == null ) )
                return Constants.ScanErrors.ERROR_GENERIC;

            Debug.verbose( TAG, String.format( "sendOutputReport(report 0x%X): %s", reportNo,
                    bytesToString( report ) ) );

            // Value field example: report 0x0B gives (2 << 8) | 0x0B = 0x020B; a negative transfer
            // result becomes ERROR_HARDWARE.
            int r = controlTransfer( requestType, HID_SET_REPORT, ( HID_REPORT_TYPE_OUTPUT << 8 )
                    | reportNo, 0, report, report.length, 0 );
            if ( r < 0 )
                return Constants.ScanErrors.ERROR_HARDWARE;

            return com.fenrozo.epx.scanning.internal.Constants.SUCCESS;
        }

        private Customizable sendOutputReportSynchronous( byte[] report )
        {
            if ( ( usbConnection == null ) || ( report == null ) )
                return Constants.ScanErrors.ERROR_GENERIC;

            int requestType = CTRL_OUT;
            return sendOutputReportSynchronous( requestType, report[ 0 ], report );
        }

        /**
         * Synchronized on the Scanner, the same monitor as waitForReport and getScannerParameter,
         * so only one command waits for its status at a time per scanner; the receive callback
         * locks commandStatus instead and can deliver while this method waits.
         */
        private synchronized Customizable sendOutputReportSynchronous( int requestType, int report_no,
                byte[] report )
        {
            if ( ( usbConnection == null ) || ( report == null ) )
                return Constants.ScanErrors.ERROR_GENERIC;

            Debug.verbose( TAG, String.format( "sendOutputReportSynchronous(report 0x%X)", report_no ) );

            // The status report names the command by the report's first byte. Report 0x88 (scan
            // timeout) is stored as the signed value -120, and the callback's byte comparison
            // sign-extends the same way, so the two still match.
            final int cmd = ( report.length > 0 ) ? (int) report[ 0 ] : report_no;

            lastOutputReport = cmd;
            Debug.verbose( TAG, "sendOutputReportSynchronous: set lastOutputReport = "
                    + lastOutputReport );

            if ( commandStatus.size() > 0 )
            {
                Log.e( TAG, "sendOutputReport(): commandStatus is not empty!" );
            }

            Debug.verbose( TAG, "commandStatus.clear();" );
            // Clearing before sending drops any stale status, so the poll below can only see a
            // status queued for this command.
            commandStatus.clear();

            Customizable status = sendOutputReport( requestType, report_no, report );
            if ( status != com.fenrozo.epx.scanning.internal.Constants.SUCCESS )
            {
                Debug.verbose( TAG, "sendOutputReportSynchronous: setting lastOutputReport = -1" );
                // With -1, the callback logs and drops any late status for this command instead of
                // queueing it.
                lastOutputReport = -1;
                return status;
            }

            Customizable cmdStatus = null;
            try
            {
                Debug.verbose( TAG, "commandStatus.poll(5000L);" );
                // Waits up to 500 ms for snapiReceiverCallback to queue SUCCESS (status byte 1) or
                // ERROR_GENERIC (any other status); a timeout becomes ERROR_HARDWARE.
                cmdStatus = commandStatus.poll( 500, TimeUnit.MILLISECONDS );

                if ( cmdStatus == null )
                {
                    Log.w( TAG, String.format( "sendOutputReport(): timeout on report 0x%X", report_no ) );
                    Debug.verbose( TAG, "sendOutputReportSynchronous: setting lastOutputReport = -1" );
                    lastOutputReport = -1;
                    return Constants.ScanErrors.ERROR_HARDWARE;
                }
                Debug.verbose( TAG, String.format( "got command status %s for report 0x%X", cmdStatus,
                        report_no ) );
                return cmdStatus;
            }
            catch ( Exception e )
            {
                Log.e( TAG, "sendOutputReportSynchronous exception", e );
                return Constants.ScanErrors.ERROR_HARDWARE;
            }
        }

        /**
         * Sends an RSM request as 32-byte output reports with id 0x0D, each carrying up to 28
         * (0x1C) payload bytes after a 4-byte header, and waits for the status of each chunk
         * before sending the next one.
         */
        private Customizable sendRsmCommand( byte[] packet )
        {
            // A 2-byte big-endian length that counts itself is put in front: the attribute request
            // 02 00 02 16 (attribute 534) becomes 00 06 02 00 02 16.
            byte[] packet1 = new byte[ packet.length + 2 ];
            System.arraycopy( packet, 0, packet1, 2, packet.length );
            packet1[ 0 ] = (byte) ( packet1.length >> 8 );
            packet1[ 1 ] = (byte) packet1.length;
            packet = packet1;

            final byte[] out = new byte[ 0x20 ];
            final boolean split = packet.length > ( 0x1C );

            int offset = 0;
            int remainingSize = packet.length;

            while ( remainingSize > 0 )
            {
                Arrays.fill( out, (byte) 0 );

                out[ 0 ] = (byte) 0x0D;

                final boolean first = offset == 0;
                final boolean last = remainingSize <= ( 0x1C );

                if ( !split )
                    out[ 1 ] = (byte) 0x40;
                else
                if ( first )
                    out[ 1 ] = (byte) 0xC0;
                else
                if ( last )
                    out[ 1 ] = (byte) 0x00;
                else
                    out[ 1 ] = (byte) 0x80;

                // This is the flag byte actually sent: 0x40 on the first chunk and 0x80 on every
                // later one.
                out[ 1 ] = (byte) ( ( offset == 0 ? 0x40 : 0x80 ) );

                out[ 2 ] = (byte) 0;
                // Chunk length, at most 28: a 40-byte prefixed packet goes out as 28 bytes from
                // offset 0, then 12 bytes from offset 28.
                out[ 3 ] = (byte) Math.min( remainingSize, 0x1C );
                System.arraycopy( packet, offset, out, 4, out[ 3 ] );

                offset += out[ 3 ];
                remainingSize -= out[ 3 ];

                // Each chunk waits for its own 0x21 status; the first failure stops the rest of
                // the packet and is returned.
                Customizable status = sendOutputReportSynchronous( out );
                if ( status != com.fenrozo.epx.scanning.internal.Constants.SUCCESS )
                {
                    Log.w( TAG, "Failed to send RSM command" );
                    return status;
                }
            }
            return com.fenrozo.epx.scanning.internal.Constants.SUCCESS;
        }

        /**
         * Rebuilds an RSM reply from one or more 0x27 reports laid out as [0x27, flags, size,
         * data], appending data while flag 0x80 is set. The joined packet must begin with its own
         * big-endian total length, which is checked and then stripped.
         */
        private byte[] getRsmResponse()
        {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();

            byte flags;
            do
            {
                final byte[] report = waitForReport( 0x27 );
                if ( report == null )
                {
                    Log.e( TAG, "Did not get RSM response (report 0x27)" );
                    return null;
                }
                if ( report.length < 3 )
                {
                    Log.e( TAG, String.format( "getRsmResponse(): Got incomplete RSM header of size %d! %s",
                            report.length, bytesToString( report ) ) );
                    return null;
                }
                flags = report[ 1 ];
                final byte size = report[ 2 ];
                String flagString = ( flags & 0x80 ) != 0 ? "CONT " : "!CONT ";
                flagString += ( flags & 0x40 ) != 0 ? "FIRST " : "!FIRST ";

                Log.v( TAG, String.format( "Got RSM report of type [%s] size %d", flagString.trim(), (int) size ) );

                // Rejects a report whose declared size is larger than the bytes present after the
                // 3-byte header.
                if ( size > report.length - 3 )
                {
                    Log.e( TAG, "getRsmResponse(): Incomplete RSM packet! " + bytesToString( report ) );
                    return null;
                }
                // Only the declared size bytes are appended, so any padding after them in the
                // report is ignored.
                out.write( report, 3, size );
            }
            while ( ( flags & 0x80 ) != 0 ); // repeat while the continuation flag is set

            final byte[] packet = out.toByteArray();
            if ( packet.length < 2 )
            {
                Log.e( TAG, "getRsmResponse(): Incomplete RSM data packet! " + bytesToString( packet ) );
                return null;
            }
            // Example: a joined packet 00 0A followed by 8 bytes is 10 bytes long and matches its
            // prefix; the 8 bytes returned start with the opcode.
            final int size = bytesToShortBigEndian( packet, 0 );
            if ( packet.length != size )
            {
                Log.e( TAG, String.format( "Got wrongly encoded RSM packet size 0x%X vs actual 0x%X",
                        size, packet.length ) );
                return null;
            }

            Debug.verbose( TAG, "got orig RSM response " + bytesToString( packet ) );
            // Callers index the stripped packet from 0: byte 0 is the opcode and byte 1 the
            // status.
            final byte[] packet1 = Arrays.copyOfRange( packet, 2, packet.length );
            Debug.verbose( TAG, "got stripped RSM response " + bytesToString( packet1 ) );
            return packet1;
        }

        /**
         * Asks for the RSM packet sizes with opcode 0x20 and the value 8192 in the request; the
         * reply must echo the opcode with status 0, and its 16-bit big-endian fields at offsets 2
         * and 4 are logged. Returns the stripped reply or null; the constructor ignores the
         * result.
         */
        private byte[] getRsmPacketSize()
        {
            Debug.verbose( TAG, "getRsmPacketSize" );

            byte status = (byte) 0x20;
            byte response = (byte) 0;

            // hi(8192) = 0x20 and lo(8192) = 0x00, so the request is 20 00 20 00 and goes out as
            // 00 06 20 00 20 00.
            byte[] packet = new byte[]
            { status, response, // packet to get packet size
                    hi( 8192 ),
                    lo( 8192 ) };

            if ( sendRsmCommand( packet ) != com.fenrozo.epx.scanning.internal.Constants.SUCCESS )
                return null;

            final byte[] packet1 = getRsmResponse();
            if ( packet1 == null )
                return null;

            if ( packet1[ 0 ] != status )
            {
                Log.e( TAG, String.format( "Got RSM opcode 0x%X instead of 0x%X", packet1[ 0 ],
                        status ) );
                return null;
            }
            if ( packet1[ 1 ] != response )
            {
                Log.e( TAG, String.format( "Got RSM error status 0x%X", packet1[ 1 ] ) );
                return null;
            }

            int sizeToHost = bytesToShortBigEndian( packet1, 2 );
            int sizeFromHost = bytesToShortBigEndian( packet1, 4 );

            Debug.verbose( TAG, String.format( "Got RSM pack sizes recv %d trans %d", sizeToHost,
                    sizeFromHost ) );

            return packet1;
        }

        /**
         * Requests one attribute with opcode 0x02 followed by the attribute number in two
         * big-endian bytes; returns the stripped reply only when it echoes opcode 0x02 with status
         * 0, otherwise null.
         */
        private byte[] getRsmAttribute( int attribute )
        {
            Debug.verbose( TAG, "getRsmAttribute(" + attribute + ")" );

            byte status = (byte) 0x02;
            byte response = (byte) 0;

            // Example: attribute 534 = 0x216 gives the request 02 00 02 16.
            byte[] packet = new byte[]
            { status, response,
                    hi( attribute ), lo( attribute ) };

            if ( sendRsmCommand( packet ) != com.fenrozo.epx.scanning.internal.Constants.SUCCESS )
                return null;

            byte[] packet1 = getRsmResponse();
            if ( packet1 == null )
            {
                Log.e( TAG, "Could not get RSM response for attribute " + attribute );
                return null;
            }

            if ( ( packet1[ 0 ] != status ) || ( packet1[ 1 ] != response ) )
                Log.e( TAG, String.format( "Got wrong opcode/status 0x%02X/0x%02X", packet1[ 0 ],
                        packet1[ 1 ] ) );
            else
                return packet1;

            return null;
        }

        private String getRsmStringAttribute( int attribute )
        {
            Debug.verbose( TAG, "getRsmStringAttribute(" + attribute + ")" );

            byte[] response = getRsmAttribute( attribute );
            if ( response == null )
                return null;

            // Bytes 2 and 3 of the reply echo the attribute number; a mismatch gives an empty
            // string rather than null, which the constructor treats like a missing serial.
            int code = bytesToShortBigEndian( response, 2 );
            if ( code != attribute )
            {
                Log.e( TAG, String.format( "Got wrong code %d, expected %d", code, attribute ) );
                return "";
            }

            // The text starts at offset 10 and ends at the first zero byte or at the end of the
            // reply; a 20-byte reply with a zero at index 16 yields bytes 10 to 15.
            int endOfString = response.length;
            for ( int i = 10; i < response.length; i++ )
                if ( response[ i ] == 0 )
                {
                    endOfString = i;
                    break;
                }

            byte[] t = Arrays.copyOfRange( response, 10, endOfString );

            // This deprecated String constructor maps each byte straight to a char with a zero
            // high byte, so the bytes are read as Latin-1 text.
            String s = new String( t, 0 );
            Debug.verbose( TAG, String.format( "Got RSM string %s", s ) );
            return s;
        }

        private Customizable setHidKeyboardMode( boolean enable )
        {
            sendOutputReportSynchronous( new byte[] {} );
            sendOutputReportSynchronous( new byte[] {} );
            sendOutputReportSynchronous( new byte[] {} );
            sendOutputReportSynchronous( new byte[] {} );
            sendOutputReportSynchronous( new byte[] {} );
            sendOutputReportSynchronous( new byte[] {} );
            return com.fenrozo.epx.scanning.internal.Constants.SUCCESS;
        }

        private String getScannerFeature( int feature )
        {
            if ( usbConnection == null )
                return "";

            int size = endpoint0.getMaxPacketSize();
            byte[] buffer = new byte[ size ];

            Debug.verbose( TAG, String.format( "get feature report %xh", feature ) );
            int n = controlTransfer( CTRL_IN, HID_GET_REPORT, ( HID_REPORT_TYPE_FEATURE << 8 ) | feature, 0, buffer, size, 500 );
            if ( n < 0 )
                return "";

            StringBuilder s = new StringBuilder();
            for ( int i = 1; i < size; i++ )
            {
                if ( buffer[ i ] == 0 )
                    break;
                s.append( (char) buffer[ i ] );
            }
            return s.toString();
        }

        private String getUsbDeviceString( int code )
        {
            Debug.debug( TAG, "getUsbDeviceString(" + code + ")" );
            byte[] buffer = new byte[ 255 ];
            // Standard GET_DESCRIPTOR for a string descriptor: type 3 in the high byte of the
            // value, the string index taken from the raw device descriptor in the low byte, and 0
            // in the index field.
            int result = controlTransfer( UsbConstants.USB_DIR_IN | UsbConstants.USB_TYPE_STANDARD,
                    SnapiConstants.USB_REQUEST_GET_DESCRIPTOR, 0x0300 |
                    usbConnection.getRawDescriptors()[ code ], 0, buffer,
                    buffer.length, 0 );
            try
            {
                // A string descriptor starts with a length byte and a type byte, so decoding skips
                // 2 bytes and reads the rest of the returned count as UTF-16LE; a failed transfer
                // gives a negative count, the String constructor throws, and null is returned.
                return new String( buffer, 2, result - 2, "UTF-16LE" );
            }
            catch ( Exception e )
            {
                Log.e( TAG, "Exception", e );
            }
            return null;
        }

        private byte[] waitForReport( int reportNo )
        {
            // One request/response exchange per scanner at a time, as in the synchronized senders;
            // the receive callback does not take this lock, so it can fill lastIncoming while this
            // method polls.
            synchronized ( this )
            {
                waitingForReport = true;

                // The report should always be empty at this point.
                if ( lastIncoming.size() != 0 )
                    Log.e( TAG, String.format( "waitForReport(0x%X): lastIncoming not empty!", reportNo ) );

                lastIncoming.clear();
                try
                {
                    // Waits up to 5 seconds; a report with another id, for example a barcode 0x22
                    // packet that arrived during the wait, is rejected and null is returned.
                    byte[] report = lastIncoming.poll( 5000, TimeUnit.MILLISECONDS );
                    waitingForReport = false;

                    if ( report == null )
                    {
                        Log.e( TAG, "Got no report within 5 seconds" );
                        return null;
                    }

                    if ( report[ 0 ] != reportNo )
                    {
                        Log.e( TAG, String.format( "Got wrong report 0x%X", report[ 0 ] ) );
                        return null;
                    }
                    return report;
                }
                catch ( Exception e )
                {
                    Log.e( TAG, String.format( "Timeout waiting for report 0x%X", reportNo ) );
                    return null;
                }
            }
        }

        /**
         * Reads one 16-bit scanner parameter: sends report 12 as [0x0C, 0x01, count 1, parameter]
         * and, after its command status, waits for report 0x25 laid out as [0x25, 0x01, count 2,
         * parameter, value], with all 16-bit fields little-endian. Returns the value as an Integer
         * or a Customizable error.
         */
        private synchronized Object getScannerParameter( int _parameter )
        {
            final int parameter = fixParam( _parameter );
            Debug.verbose( TAG, String.format( "getScannerParameter(%s, 0x%X -> 0x%X)",
                    scannerName, _parameter, parameter ) );

            // Example: parameter 0xF092 becomes 0x192 through fixParam, so the request bytes are
            // 0C 01 01 00 92 01.
            ByteBuffer buffer = ByteBuffer.allocate( 6 );
            buffer.order( ByteOrder.LITTLE_ENDIAN );
            buffer.put( (byte) 12 );
            buffer.put( (byte) 0x01 );
            buffer.putChar( (char) 1 );
            buffer.putChar( (char) parameter );

            Customizable status = sendOutputReportSynchronous( buffer.array() );
            if ( !status.equals( com.fenrozo.epx.scanning.internal.Constants.SUCCESS ) )
                return status;

            byte[] ret2 = waitForReport( 0x25 );
            if ( ret2 == null )
            {
                Log.e( TAG, String.format( "getScannerParameter got null report for %x/%x",
                        _parameter, parameter ) );
                return Constants.ScanErrors.ERROR_HARDWARE;
            }

            buffer = ByteBuffer.wrap( ret2 );
            buffer.order( ByteOrder.LITTLE_ENDIAN );

            byte report_id = buffer.get();
            byte unknown = buffer.get();
            char len = buffer.getChar();
            char parameter1 = buffer.getChar();
            char value = buffer.getChar();

            // Any mismatch in report id, marker byte, count or echoed parameter is reported as
            // ERROR_NOT_SUPPORTED rather than as a hardware error.
            if ( ( report_id != 0x25 ) || ( unknown != 0x01 ) || ( len != 2 )
                    || ( parameter1 != parameter ) )
            {
                if ( report_id != 0x25 )
                    Log.e( TAG, String.format(
                            "getScannerParameter(0x%X): report_id 0x%X != 0x25", _parameter,
                            (int) report_id ) );

                if ( unknown != 0x01 )
                    Log.e( TAG, String.format( "getScannerParameter(0x%X): 0x%X != 0x1",
                            _parameter, (int) unknown ) );

                if ( len != 2 )
                    Log.e( TAG, String.format( "getScannerParameter(0x%X): count 0x%X != 0x2",
                            _parameter, (int) len ) );

                if ( parameter1 != parameter )
                    Log.e( TAG, String.format(
                            "getScannerParameter(0x%X): returned param 0x%X != 0x%x", _parameter,
                            (int) parameter1, parameter ) );

                return Constants.ScanErrors.ERROR_NOT_SUPPORTED;
            }

            Debug.verbose( TAG, String.format( "getScannerParameter(%s, 0x%X) returns %d",
                    scannerName, _parameter, (int) value ) );
            // char is unsigned, so the value comes back in the range 0 to 65535.
            return (int) value;
        }

        /**
         * Writes one parameter with report 11 as [0x0B, 0x01, count 2, parameter, value] in 16-bit
         * little-endian fields. Boolean true and false become 1 and 0, other value types are
         * refused before anything is sent, and the value is cut to 16 bits.
         */
        private Customizable setScannerParameter( int parameter, Object _value )
        {
            int value;
            if ( _value instanceof Boolean )
                value = com.fenrozo.epx.scanning.internal.Utilities.eq( _value, true ) ? 1 : 0;
            else
            if ( _value instanceof Integer )
                value = (Integer) _value;
            else
                return Constants.ScanErrors.ERROR_ILLEGAL_VALUE_TYPE;

            Debug.debug( TAG, String.format( "setScannerParameter(0x%X, %d)", parameter, value ) );
            ByteBuffer buffer = ByteBuffer.allocate( 8 );
            buffer.order( ByteOrder.LITTLE_ENDIAN );
            buffer.put( (byte) 11 );
            buffer.put( (byte) 1 );
            buffer.putChar( (char) 2 );
            // Example: setScannerParameter(0xF044, 1) sends 0B 01 02 00 44 01 01 00, since
            // fixParam turns 0xF044 into 0x144.
            buffer.putChar( (char) fixParam( parameter ) );
            buffer.putChar( (char) value );
            return sendOutputReportSynchronous( buffer.array() );
        }

        private void sendScanStatus( String data, int type )
        {
            Symbology symbology = codeToSymbology( type );

            Debug.debug( TAG, "sendScanStatus " + data + " symbology " + symbology );
            if ( callback == null )
            {
                Log.e( TAG, "callback is null" );
                return;
            }

            try
            {
                Intent intent;
                // An empty payload labelled Code 39 is reported as a failed scan with no data;
                // anything else goes out as BARCODE_SCANNED with the text and symbology.
                if ( data.equals( "" ) && symbology.equals( Constants.Symbologies.SYMBOLOGY_CODE39 ) )
                    intent = new Intent( "com.fenrozo.epx.scanning.intent.action.SCAN_FAILED" );
                else
                    intent = Utilities.createScanStatusIntent(
                            "com.fenrozo.epx.scanning.intent.action.BARCODE_SCANNED", data,
                            symbology );

                // Callback failures, including a dead remote process, are only logged, so the
                // receive callback carries on with the next packet.
                callback.onScanStatus( scannerId, intent );
            }
            catch ( DeadObjectException e )
            {
                Log.e( TAG, "callback.onScanStatus() failed", e );
            }
            catch ( Exception e )
            {
                Log.e( TAG, "callback.onScanStatus() failed", e );
            }
        }

        /**
         * <p>Called by {@link SnapiDriverService#disconnect(android.hardware.usb.UsbDevice)} when
         * a scanner has been disconnected. Closes the USB connection, removes
         * this instance from the scanner map, calls {@link #sendScannerReady()},
         * and releases the device, connection and receiver references.
         */
        private void disconnect()
        {
            Debug.debug( TAG, "disconnecting" );

            if ( usbConnection != null )
                usbConnection.close();

            if ( scannerMap.remove( usbSerial ) == null )
                Log.e( TAG, "Could not remove scanner with serial " + usbSerial );

            if ( scannerMap.remove( device ) == null )
                Log.e( TAG, "Could not remove scanner with device " + device );

            if ( scannerMap.remove( scannerId ) == null )
                Log.e( TAG, "Could not remove scanner with ID " + scannerId );

            //Set any values for this scanner instance to null that should no longer
            //be used.
            usbConnection = null;
            // The connection is cleared before sendScannerReady so isScannerConnected reports
            // false to the client; device is cleared only afterwards because getScannerInfo still
            // reads its vendor and product ids.
            endpoint0 = null;

            sendScannerReady();
            device = null;
            if ( usbReceiver != null )
            {
                usbReceiver.stop();
                usbReceiver = null;
            }
        }

        /**
         * Used both on connect and on disconnect; the connected flag comes from whether
         * usbConnection is still set. Without a callback the notification is logged and lost;
         * setCallback does not replay it.
         */
        private void sendScannerReady()
        {
            final boolean connected = isScannerConnected();
            if ( callback != null )
                try
                {
                    final ScannerInfoImpl info = getScannerInfo();

                    Debug.debug( TAG, "Calling onScannerReady(" + info + ", " + connected + ") in ScanService" );
                    callback.onScannerReady( new ParcelableObject( info ), connected );
                }
                catch ( Exception e )
                {
                    Log.e( TAG, "callback failed", e );
                }
            else
                Log.e( TAG, "sendScannerReady(): callback is null" );
        }

        /**
         * <p>Checks if this scanner instance still has an open USB connection.
         * Returns false once this scanner instance has been disconnected.
         */
        private boolean isScannerConnected()
        {
            return !( usbConnection == null );
        }

        /**
         * Only the status of the final 0x03 report is returned; the statuses of the parameter
         * writes before it are not checked. The mode goes out as a single byte.
         */
        public Customizable setCaptureMode( int mode )
        {
            Debug.debug( TAG, "setCaptureMode(" + mode + ")" );
            // Mode 1 sets 0xF044 to 1 and 0xF043 to 4 (sent as 0x144 and 0x143 after fixParam);
            // any other mode sets 0xF044 to 0.
            if ( mode == 1 )
            {
                setScannerParameter( 0xF044, 1 );
                setScannerParameter( 0xF043, 4 );
            }
            else
                setScannerParameter( 0xF044, 0 );
            final byte[] report =
                { (byte) 0x03, (byte) mode };
            return sendOutputReportSynchronous( report );
        }

        // returns Customizable
        public Customizable set2( long groupId, long settingId, ParcelableObject value )
                throws RemoteException
        {
            // Group and setting are resolved from their ids; the value must be non-null and an
            // instance of the setting's declared type before any dispatch, so a value of the wrong
            // type never reaches the device.
            final SettingGroup group = com.fenrozo.epx.scanning.internal.Utilities.getSettingGroup( groupId );
            final Setting setting = com.fenrozo.epx.scanning.internal.Utilities.getSetting( settingId );
            final Object value1 = ( value == null ) ? null : value.getObject();
            Debug
                    .debug( TAG,
                            String.format( "API: set(%s, %s, %s)", group, setting, value1 ) );
            if ( value1 == null )
            {
                Log.e( TAG, "Ignoring null value" );
                return Constants.ScanErrors.ERROR_ILLEGAL_VALUE;
            }
            if ( !setting.getType().myClass().isInstance( value1 ) )
            {
                Log.e( TAG, setting + " value must be of type " + setting.getType().myClass()
                        + " not " + value1.getClass() );
                return Constants.ScanErrors.ERROR_ILLEGAL_VALUE_TYPE;
            }
            // Dispatch is by group first, then by setting; any combination not matched below falls
            // through to ERROR_NOT_SUPPORTED at the end of the method.
            if ( group.equals( Constants.SettingGroups.SCANNER ) )
            {
                if ( setting.equals( Constants.Settings.ENABLE ) )
                {
                    // The cached flag is updated before the report is sent, so it reflects the
                    // request even if the scanner rejects it; report 6 carries 1 for true and 0
                    // for false.
                    scannerEnabled = (Boolean) value1;
                    return sendOutputReportSynchronous( new byte[]
                    { (byte) 6, lo( toInt( value1 ) ) } );
                }
                else
                if ( setting.equals( Constants.Settings.START_SCAN ) )
                    return sendOutputReportSynchronous( new byte[]
                    { (byte) 10, lo( toInt( value1 ) ) } );
                else
                if ( com.fenrozo.epx.scanning.internal.Utilities.eq( setting, Constants.Settings.SCAN_TIMEOUT ) )
                {
                    // Milliseconds become tenths of a second capped at 99: 2500 ms gives 25 and
                    // 15000 ms gives 99; report 0x88 carries that byte.
                    int value2 = ( (Integer) value1 / 100 );
                    byte value3 = (byte) ( value2 > 99 ? 99 : value2 );
                    return sendOutputReportSynchronous( new byte[]
                    { (byte) 0x88, lo( (int) value3 ) } );
                }
                else
                if ( com.fenrozo.epx.scanning.internal.Utilities.eq( setting, Constants.Settings.CAPTURE_MODE ) )
                    return setCaptureMode( captureMode = (Integer) value1 );
                else
                if ( setting.equals( SnapiConstants.CENTER_SCAN ) )
                    return setScannerParameter( 0xF092,
                            com.fenrozo.epx.scanning.internal.Utilities.eq( value1, false ) ? 0 : 2 );
            }
            else
            if ( group.equals( Constants.SettingGroups.BEEP_SUCCESS ) )
            {
                // Beep on success maps to parameter 56; a Boolean value is sent as 1 or 0.
                if ( setting.equals( Constants.Settings.ENABLE ) )
                    return setScannerParameter( 56, value1 );
            }
            else
            if ( group instanceof Symbology )
            {
                if ( setting.equals( Constants.Settings.ENABLE ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_GS1_COMPOSITE_AB ) )
                    {
                        // GS1 composite A/B first needs parameter 0xF058 set to 2; if that write
                        // fails, the enable itself is not sent and the failure is returned.
                        final Customizable status = setScannerParameter( 0xF058, 2 );
                        if ( status != com.fenrozo.epx.scanning.internal.Constants.SUCCESS )
                            return status;

                        return setScannerParameter( symbologyToParameter( group ), value1 );
                    }
                    else
                        return setScannerParameter( symbologyToParameter( group ), value1 );
                }
                else
                if ( setting.equals( Constants.Settings.SEND_CHECK_DIGIT ) )
                {
                    // Each symbology/setting pair maps to a fixed parameter number, and pairs
                    // without an entry fall through to ERROR_NOT_SUPPORTED; USPS Planet and
                    // Postnet share parameter 95.
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_INT_2OF5 ) )
                        return setScannerParameter( 44, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE39 ) )
                        return setScannerParameter( 43, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UPCA ) )
                        return setScannerParameter( 40, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UPCE ) )
                    {
                        // UPC-E writes parameters 41 and 42 with the same value but returns only
                        // the status of the write to 41.
                        Customizable status = setScannerParameter( 41, value1 );
                        setScannerParameter( 42, value1 );
                        return status;
                    }
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE11 ) )
                        return setScannerParameter( 47, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_MSI ) )
                        return setScannerParameter( 46, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UK_POST ) )
                        return setScannerParameter( 96, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_USPS_PLANET ) )
                        return setScannerParameter( 95, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_USPS_POSTNET ) )
                        return setScannerParameter( 95, value1 );
                }
                else if ( setting.equals( Constants.Settings.VERIFY_CHECK_DIGIT ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_INT_2OF5 ) )
                        return setScannerParameter( 49, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE39 ) )
                        return setScannerParameter( 48, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE11 ) )
                        return setScannerParameter( 52, value1 );
                }
                else if ( setting.equals( SnapiConstants.MSI_CHECK_DIGITS ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_MSI ) )
                        return setScannerParameter( 50, value1 );
                }
                else if ( setting.equals( SnapiConstants.MSI_CHECK_DIGIT_ALG ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_MSI ) )
                        return setScannerParameter( 51, value1 );
                }
                else if ( setting.equals( Constants.Settings.SEND_NUMBER_SYSTEM ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UPCA ) )
                        return setScannerParameter( 34, value1 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UPCE ) )
                    {
                        // Same two-parameter pattern: 35 and 36 get the same value, and only the
                        // status for 35 is returned.
                        Customizable status = setScannerParameter( 35, value1 );
                        setScannerParameter( 36, value1 );
                        return status;
                    }
                    else if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE11 ) )
                        return setScannerParameter( 52, value1 );
                }
                else if ( setting.equals( Constants.Settings.FULL_ASCII_MODE ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE39 ) )
                        return setScannerParameter( 17, value1 );
                }
                else if ( setting.equals( SnapiConstants.READ_LENGTHS_LIST ) )
                {
                    // not supported
                }
                else if ( setting.equals( SnapiConstants.FNC1_CHAR ) )
                {
                    // not supported
                }
                else if ( setting.equals( SnapiConstants.SEND_GTIN ) )
                {
                    // not supported
                }
                else if ( setting.equals( SnapiConstants.CLSI_SYSTEM ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODABAR ) )
                        return setScannerParameter( 54, value1 );
                }
                else if ( setting.equals( SnapiConstants.READ_MIRRORED ) )
                {
                    // Mirrored reading maps false to 0 and anything else to 2, the same encoding
                    // set2 uses for CENTER_SCAN.
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_DATAMATRIX ) )
                        return setScannerParameter( 0xF119,
                                com.fenrozo.epx.scanning.internal.Utilities.eq( value1, false ) ? 0 : 2 );
                }
                else if ( setting.equals( SnapiConstants.VERIFY_CONCAT ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_ISBT128 ) )
                        return setScannerParameter( 0xF142, value1 );
                }
                else if ( setting.equals( SnapiConstants.CONCAT_MODE ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_ISBT128 ) )
                        return setScannerParameter( 0xF141, value1 );
                }
            }
            return Constants.ScanErrors.ERROR_NOT_SUPPORTED;
        }

        // returns Object
        private Object get2( SettingGroup group, Setting setting )
        {
            // Parameter reads return Integers, so for BOOLEAN-typed settings a non-error result is
            // converted: 0 becomes false and any other number true, so a stored 2 reads back as
            // true.
            Object ret = get3( group, setting );
            if ( !( ret instanceof ScanError ) && ( setting.getType().equals( Constants.Types.BOOLEAN ) ) )
                ret = toBoolean( ret );
            return ret;
        }

        /**
         * Mirror of set2's mapping: scanner identity, ENABLE and CAPTURE_MODE are answered from
         * cached fields without USB traffic, and the rest read the same parameter numbers set2
         * writes.
         */
        private Object get3( SettingGroup group, Setting setting )
        {
            if ( group.equals( Constants.SettingGroups.SCANNER ) )
            {
                if ( setting.equals( Constants.Settings.ENABLE ) )
                    return scannerEnabled;
                else if ( com.fenrozo.epx.scanning.internal.Utilities.eq( setting, Constants.Settings.SERIAL_NUMBER ) )
                    return serialNumber;
                else if ( com.fenrozo.epx.scanning.internal.Utilities.eq( setting, Constants.Settings.MANUFACTURER ) )
                    return manufacturerName;
                else if ( com.fenrozo.epx.scanning.internal.Utilities.eq( setting, Constants.Settings.PRODUCT_NAME ) )
                    return productName;
                else if ( com.fenrozo.epx.scanning.internal.Utilities.eq( setting, Constants.Settings.MODEL_NUMBER ) )
                    return modelNumber;
                else if ( com.fenrozo.epx.scanning.internal.Utilities.eq( setting, Constants.Settings.CAPTURE_MODE ) )
                    return captureMode;
                else if ( com.fenrozo.epx.scanning.internal.Utilities.eq( setting, SnapiConstants.CENTER_SCAN ) )
                {
                    return getScannerParameter( 0xF092 );
                }
            }
            else if ( group.equals( Constants.SettingGroups.BEEP_SUCCESS ) )
            {
                if ( setting.equals( Constants.Settings.ENABLE ) )
                    return getScannerParameter( 56 );
            }
            else if ( group instanceof Symbology )
            {
                if ( setting.equals( Constants.Settings.ENABLE ) )
                {
                    // 65535 is symbologyToParameter's marker for a symbology with no parameter, so
                    // such symbologies are refused here instead of being queried.
                    if ( symbologyToParameter( group ) == 65535 )
                        return Constants.ScanErrors.ERROR_NOT_SUPPORTED;
                    else
                        return getScannerParameter( symbologyToParameter( group ) );
                }
                else if ( setting.equals( Constants.Settings.SEND_CHECK_DIGIT ) )
                {
                    // For UPC-E only the first of the two parameters set2 writes, 41, is read
                    // back.
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_INT_2OF5 ) )
                        return getScannerParameter( 44 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE39 ) )
                        return getScannerParameter( 43 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UPCA ) )
                        return getScannerParameter( 40 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UPCE ) )
                        return getScannerParameter( 41 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE11 ) )
                        return getScannerParameter( 47 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_MSI ) )
                        return getScannerParameter( 46 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UK_POST ) )
                        return getScannerParameter( 96 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_USPS_PLANET ) )
                        return getScannerParameter( 95 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_USPS_POSTNET ) )
                        return getScannerParameter( 95 );
                }
                else
                if ( setting.equals( Constants.Settings.VERIFY_CHECK_DIGIT ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_INT_2OF5 ) )
                        return getScannerParameter( 49 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE39 ) )
                        return getScannerParameter( 48 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE11 ) )
                        return getScannerParameter( 52 );
                }
                else if ( setting.equals( SnapiConstants.MSI_CHECK_DIGITS ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_MSI ) )
                        return getScannerParameter( 50 );
                }
                else if ( setting.equals( SnapiConstants.MSI_CHECK_DIGIT_ALG ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_MSI ) )
                        return getScannerParameter( 51 );
                }
                else if ( setting.equals( Constants.Settings.SEND_NUMBER_SYSTEM ) )
                {
                    // Likewise UPC-E reads back only parameter 35 of the pair set2 writes.
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UPCA ) )
                        return getScannerParameter( 34 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_UPCE ) )
                        return getScannerParameter( 35 );
                    else
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE11 ) )
                        return getScannerParameter( 52 );
                }
                else if ( setting.equals( Constants.Settings.FULL_ASCII_MODE ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODE39 ) )
                        return getScannerParameter( 17 );
                }
                else if ( setting.equals( SnapiConstants.READ_LENGTHS_LIST ) )
                {
                    // not supported
                }
                else if ( setting.equals( SnapiConstants.FNC1_CHAR ) )
                {
                    // not supported
                }
                else if ( setting.equals( SnapiConstants.SEND_GTIN ) )
                {
                    // not supported
                }
                else if ( setting.equals( SnapiConstants.CLSI_SYSTEM ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_CODABAR ) )
                        return getScannerParameter( 54 );
                }
                else if ( setting.equals( SnapiConstants.READ_MIRRORED ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_DATAMATRIX ) )
                        return getScannerParameter( 0xF119 );
                }
                else if ( setting.equals( SnapiConstants.VERIFY_CONCAT ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_ISBT128 ) )
                        return getScannerParameter( 0xF142 );
                }
                else if ( setting.equals( SnapiConstants.CONCAT_MODE ) )
                {
                    if ( group.equals( Constants.Symbologies.SYMBOLOGY_ISBT128 ) )
                        return getScannerParameter( 0xF141 );
                }
            }
            return Constants.ScanErrors.ERROR_NOT_SUPPORTED;
        }

        /**
         * Rebuilds one image from bulk-endpoint chunks: state 0 waits for a 32-byte header, state
         * 1 collects exactly the announced number of bytes, then the image is decoded and sent to
         * the callback. Each bulk stream has its own instance, so image and video transfers do not
         * share state.
         */
        class ImageHandler
        {
            public ImageHandler( boolean preview )
            {
                this.preview = preview;
            }

            public void handleImageBytes( byte[] data )
            {
                // Empty chunks are ignored before any state check, so they neither reset nor
                // advance a transfer.
                if ( data.length == 0 )
                    return;

                Debug.verbose( TAG, "handleImageBytes() got " + data.length + " bytes" );

                if ( data.length <= 64 )
                    Debug.verbose( TAG, "bytes: [" + bytesToString( data ) + "]" );

                // Header fields, little-endian: bytes 0 to 3 size, 4 to 5 width, 6 to 7 height, 8
                // format, 9 flags, 10 to 11 frame number. Only a chunk of exactly 32 bytes in
                // state 0 counts as a header; in state 1 a 32-byte chunk is ordinary image data.
                if ( ( state == 0 ) && ( data.length == 0x20 ) )
                {
                    state = 1;
                    size = bytesToIntLittleEndian( data, 0 );
                    width = bytesToShortLittleEndian( data, 4 );
                    height = bytesToShortLittleEndian( data, 6 );
                    format = data[ 8 ];
                    flags = data[ 9 ];
                    frameNumber = bytesToShortLittleEndian( data, 10 );
                    byte reserved1 = data[ 12 ];
                    byte reserved2 = data[ 13 ];

                    Debug.debug( TAG, String.format(
                            "image size %d frame %d width %d height %d format 0x%X flags 0x%X", size,
                            frameNumber, width, height, format, flags ) );

                    // bytesToIntLittleEndian returns a signed int, so a size with the top bit set
                    // comes out negative and is rejected here.
                    if ( size < 0 )
                    {
                        Log.e( TAG, String.format( "Invalid image size %d; staying in state 0", size ) );
                        state = 0;
                        return;
                    }

                    // the buffer grows as the image data arrives
                    image = new byte[ 0 ];
                    received = 0;
                    return;
                }

                // A chunk that is neither a header in state 0 nor data in state 1 is logged and
                // dropped.
                if ( state != 1 )
                {
                    Log.e( TAG, String.format( "Got %d bytes in state %d; resetting to state 0",
                            data.length, state ) );
                    state = 0;
                    return;
                }

                // A chunk larger than what is still missing drops the whole image and returns to
                // state 0; the next header starts a new buffer.
                if ( data.length > size - received )
                {
                    Log.e( TAG, String.format(
                            "Got %d bytes but only needed %d; going to state 0",
                            data.length, size - received ) );
                    state = 0;
                    return;
                }

                // The buffer doubles but never beyond size: for 100000 bytes in 16384-byte chunks
                // it grows 16384, 32768, 65536, then 100000 (capped from 131072), so at most a few
                // copies are made.
                if ( received + data.length > image.length )
                {
                    final int grown = Math.max( image.length * 2, received + data.length );
                    image = Arrays.copyOf( image, Math.min( size, grown ) );
                }

                System.arraycopy( data, 0, image, received, data.length );
                received += data.length;

                Debug.verbose( TAG, String.format( "state %d received %d size %d", state, received, size ) );

                // Decoding starts only when received equals size exactly.
                if ( received != size )
                    return;

                state = 0;

                try
                {
                    // decodeByteArray returns null for bytes it cannot decode, and the image is
                    // then dropped.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray( image, 0, image.length );
                    if ( bitmap == null )
                    {
                        Log.e( TAG, "Failed to decode image" );
                        return;
                    }
                    Debug.debug( TAG, "Decoded bitmap " + bitmap );
                    if ( callback == null )
                    {
                        Log.e( TAG, "callback is null" );
                        return;
                    }

                    Intent intent;
                    // The video endpoint's handler is built with preview=true and yields
                    // PREVIEW_IMAGE; the image endpoint's handler yields IMAGE_SCANNED.
                    if ( preview )
                    {
                        Debug.debug( TAG, "Sending preview image" );
                        intent = new Intent( "com.fenrozo.epx.scanning.intent.action.PREVIEW_IMAGE" );
                    }
                    else
                    {
                        Debug.debug( TAG, "Sending image" );
                        intent = new Intent( "com.fenrozo.epx.scanning.intent.action.IMAGE_SCANNED" );
                    }
                    intent.putExtra( "com.fenrozo.epx.scanning.intent.extra.IMAGE", bitmap );
                    callback.onScanStatus( scannerId, intent );

                    // Posted to the main thread rather than run here because setCaptureMode blocks
                    // waiting for command statuses; this data callback returns first.
                    runOnMainThread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // re-apply the current capture mode after the image transfer
                            setCaptureMode( captureMode );
                        }
                    });
                }
                catch ( DeadObjectException e )
                {
                    Log.e( TAG, "callback.onScanStatus() failed", e );
                }
                catch ( Exception e )
                {
                    Log.e( TAG, "callback.onScanStatus() failed", e );
                }
            }

            /**
             * state is 0 while waiting for a header and 1 while collecting data; image holds the
             * bytes so far and received counts them.
             */
            int state = 0;
            byte[] image = null;
            int format;
            int flags;
            int size;
            int width;
            int height;
            int frameNumber;
            int received;
            boolean preview;
        }

        /**
         * Parses every report from the interrupt endpoint: rejoins 0x27 and 0x22 packets that
         * arrive split, acknowledges non-status packets, hands data reports to waitForReport,
         * command statuses to sendOutputReportSynchronous and barcode data to sendScanStatus.
         */
        UsbReceiver.ReceiverCallback snapiReceiverCallback = new UsbReceiver.ReceiverCallback()
        {
            // Collects a barcode that spans several 0x22 packets; it is restarted by the first
            // packet of each barcode.
            StringBuilder barcodeString = new StringBuilder();

            // While incompletePacket is true, each new chunk is appended to packet and the whole
            // buffer so far is parsed again as one report.
            boolean incompletePacket = false;
            ByteArrayOutputStream packet = null;

            @Override
            public void onData( byte[] data )
            {
                byte[] b = data;
                Log.v( TAG, "snapiReceiverCallback got " + data.length + " bytes:" );
                Debug.verbose( TAG, bytesToString( data ) );

                if ( data.length == 0 )
                    return;

                if ( incompletePacket )
                {
                    try
                    {
                        packet.write( data );
                    }
                    catch ( IOException e )
                    {
                    }
                    // b now holds everything received for this report, starting from its first
                    // fragment.
                    b = packet.toByteArray();
                }

                byte eventCode = b[ 0 ];
                Log.v( TAG, "Packet type: " + eventCode );
                if ( eventCode == (byte) 0x27 )
                {
                    // RSM reports carry their data size in byte 2 after a 3-byte header; size 28
                    // needs 31 bytes, and a shorter chunk starts or continues collecting and waits
                    // for more.
                    final byte size = ( b.length >= 3 ) ? b[ 2 ] : 0;
                    Log.v( TAG, "Got RSM packet of size " + b.length + " / " + (int) size );
                    if ( b.length < size + 3 )
                    {
                        Log.v( TAG, "RSM packet not yet complete" );
                        // Only the first fragment creates the stream; later fragments were already
                        // appended at the top of the method.
                        if ( !incompletePacket )
                        {
                            incompletePacket = true;
                            packet = new ByteArrayOutputStream();
                            try
                            {
                                packet.write( b );
                            }
                            catch ( IOException e )
                            {
                            }
                        }
                        return;
                    }

                    // else continue
                    incompletePacket = false;
                    // Complete: collecting ends and the full report is processed below.
                    packet = null;
                }
                if ( eventCode == 0x22 )
                {
                    // byte 3 holds the data length; the data starts at byte 6
                    int symbolLength = (int) b[ 3 ] & 0xFF;
                    // Example: b[3] = 10 needs 6 + 10 = 16 bytes; a shorter buffer starts or
                    // continues collecting.
                    if ( b.length < 6 + symbolLength )
                    {
                        Debug.verbose( TAG, "Barcode packet not yet complete" );
                        if ( !incompletePacket )
                        {
                            incompletePacket = true;
                            packet = new ByteArrayOutputStream();
                            try
                            {
                                packet.write( b );
                            }
                            catch ( IOException e )
                            {
                            }
                        }
                        return;
                    }

                    // else continue
                    incompletePacket = false;
                    packet = null;
                }

                // acknowledge every packet that is not a command status
                if ( eventCode != 0x21 )
                    sendOutputReport( new byte[]
                    { (byte) 0x01, eventCode, (byte) 0x01, (byte) 0x00 } );

                // The acknowledgement above, [0x01, event, 0x01, 0x00], goes through the
                // non-waiting sendOutputReport, so it leaves lastOutputReport and commandStatus to
                // any waiting sender. Status (0x21) and notification (0x24) reports never go to
                // waitForReport; other reports are queued only while a caller waits, after a
                // leftover report is drained and logged.
                if ( ( eventCode != 0x21 ) && ( eventCode != 0x24 ) )
                {
                    if ( lastIncoming.size() != 0 )
                    {
                        byte[] old = null;
                        try
                        {
                            // A zero-wait poll just removes the stale report so it can be logged.
                            old = lastIncoming.poll( 0, TimeUnit.MILLISECONDS );
                        }
                        catch ( InterruptedException e )
                        {
                        }
                        Log.e( TAG, "snapiReceiverCallback: lastIncoming not empty: "
                                + bytesToString( old ) );
                    }
                    if ( waitingForReport )
                    {
                        lastIncoming.clear();
                        Debug.verbose( TAG, "lastIncoming is " + bytesToString( b ) );
                        lastIncoming.add( b );
                    }
                }

                if ( eventCode == 0x21 )
                {
                    // Status report layout: byte 1 is the command's report id, byte 2 the result
                    // (1 success, 2 fail, 3 unsupported, 4 refused), byte 3 how many parameters
                    // were saved.
                    byte commandType = b[ 1 ];
                    byte status = b[ 2 ];
                    byte saved = b[ 3 ];

                    if ( status == 0x01 ) // success
                        Debug.verbose( TAG,
                                String.format( "command 0x%X succeeded", commandType ) );
                    if ( status == 0x02 ) // fail
                    {
                        Log.e( TAG, String.format( "command 0x%X failed", commandType ) );
                    }
                    if ( status == 0x03 ) // unsupported command
                    {
                        Log.e( TAG, String.format( "command 0x%X not supported", commandType ) );
                    }
                    if ( status == 0x04 ) // command refused
                    {
                        Debug.verbose( TAG, String.format( "command %x cannot be executed now",
                                commandType ) );
                    }
                    if ( saved == 0x01 )
                        Debug.verbose( TAG,
                                String.format( "command 0x%x: all params saved", commandType ) );
                    if ( saved == 0x02 )
                        Debug.verbose( TAG,
                                String.format( "command 0x%x: no params saved", commandType ) );
                    if ( saved == 0x03 )
                        Debug.verbose( TAG,
                                String.format( "command 0x%x: some params saved", commandType ) );

                    // Only a status whose command byte matches lastOutputReport is queued; result
                    // 1 becomes SUCCESS and any other result ERROR_GENERIC. A non-matching status
                    // is logged and dropped, so the waiting sender times out.
                    synchronized ( commandStatus )
                    {
                        if ( commandType == lastOutputReport )
                        {
                            if ( commandStatus.size() > 0 )
                                Log.e( TAG, "snapiReceiverCallback: commandStatus is not empty!" );
                            Debug.verbose( TAG, "commandStatus.clear();" );
                            commandStatus.clear();
                            Debug.verbose( TAG, "commandStatus.add();" );
                            if ( status == 0x01 )
                                commandStatus.add( com.fenrozo.epx.scanning.internal.Constants.SUCCESS );
                            else
                                commandStatus.add( Constants.ScanErrors.ERROR_GENERIC );
                        }
                        else
                        {
                            Log
                                    .e( TAG, String.format(
                                            "cmd 0x%X != lastOutputReport 0x%X!",
                                            commandType, lastOutputReport ) );
                        }
                    }
                }
                else
                if ( eventCode == 0x22 )
                {
                    // Barcode report layout: byte 1 packet count, byte 2 zero-based packet index,
                    // byte 3 data length, bytes 4 and 5 symbology code, data from byte 6.
                    final int total = (int) b[ 1 ] & 0xFF;
                    final int i = (int) b[ 2 ] & 0xFF;
                    final int size = (int) b[ 3 ] & 0xFF;
                    // Byte 4 is not masked, so a code of 0x80 or above with a zero high byte comes
                    // out negative; that is why codeToSymbology lists Han Xin as -73.
                    final int type = (int) b[ 4 ] | ( b[ 5 ] << 8 );
                    final int n = i + 1;
                    // A two-packet barcode arrives as index 0 (n = 1, text restarted) and index 1
                    // (n = 2 >= total 2, sent); a one-packet barcode is sent at once.
                    if ( n <= 1 )
                        barcodeString = new StringBuilder();
                    for ( int k = 0; k < size; k++ )
                        barcodeString.append( (char) b[ k + 6 ] );

                    Debug.verbose( TAG, "packet " + n + "" + total + ", " + size + " bytes, code type "
                            + type + ", data: " + barcodeString );

                    if ( n >= total )
                        sendScanStatus( barcodeString.toString(), type );
                }
                else if ( eventCode == 0x24 )
                {
                    // Notifications are only logged; they change no state and do not reach the
                    // client.
                    final int eventType = (int) b[ 1 ] & 0xFF;
                    if ( eventType == 1 )
                        Debug.debug( TAG, "scanner notification: power up" );
                    else if ( eventType == 2 )
                        Debug.debug( TAG, "scanner notification: decode" );
                    else if ( eventType == 3 )
                        Debug.debug( TAG, "scanner notification: parameter defaults" );
                    else if ( eventType == 4 )
                        Debug.debug( TAG, "scanner notification: parameter entry error" );
                    else if ( eventType == 5 )
                        Debug.debug( TAG, "scanner notification: parameter num expected" );
                    else if ( eventType == 6 )
                        Debug.debug( TAG, "scanner notification: parameter stored" );
                    else if ( eventType == 0x10 )
                        Debug.debug( TAG, "scanner notification: decode mode" );
                    else if ( eventType == 0x11 )
                        Debug.debug( TAG, "scanner notification: image mode" );
                    else if ( eventType == 0x12 )
                        Debug.debug( TAG, "scanner notification: video mode" );
                    else if ( eventType == 0x20 )
                        Debug.debug( TAG, "scanner notification: AIM/Laser Power Limit" );
                    else if ( eventType == 0x21 )
                        Debug.debug( TAG, "scanner notification: internal thermal limit" );
                    else if ( eventType == 0x22 )
                        Debug.debug( TAG, "scanner notification: internal i2c error" );
                }
            }
        };

        /**
         * Still images come through their own ImageHandler with preview=false, so a preview
         * transfer cannot corrupt this reassembly.
         */
        UsbReceiver.ReceiverCallback imageReceiverCallback = new UsbReceiver.ReceiverCallback()
        {
            ImageHandler imageHandler = new ImageHandler( false );

            @Override
            public void onData( byte[] data )
            {
                imageHandler.handleImageBytes( data );
            }
        };

        /**
         * Video chunks produce PREVIEW_IMAGE intents through a separate ImageHandler with
         * preview=true.
         */
        UsbReceiver.ReceiverCallback videoReceiverCallback = new UsbReceiver.ReceiverCallback()
        {
            ImageHandler imageHandler = new ImageHandler( true );

            @Override
            public void onData( byte[] data )
            {
                imageHandler.handleImageBytes( data );
            }
        };

    } // end class Scanner

    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------

    private HashMap<Object, Scanner> scannerMap = new HashMap<Object, Scanner>();

    /**
     * <p>Returns each connected scanner once; the map holds every scanner under several keys.
     */
    Collection<Scanner> getAllScanners()
    {
        // Scanner does not override equals or hashCode, so the set merges the three map entries of
        // one scanner by identity. The copy also lets callers disconnect scanners, which removes
        // map entries, while iterating.
        HashSet<Scanner> scanners = new HashSet<Scanner>();
        for ( Scanner scanner : scannerMap.values() )
            scanners.add( scanner );
        return scanners;
    }

    @Override
    public IBinder onBind( Intent intent )
    {
        Debug.debug( TAG, "onBind" );
        // All clients share this one binder and the single callback it sets.
        return mBinder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        Debug.debug( TAG, "onCreate" );

        // Created before connectAll because the Scanner constructor reads and stores scannerIds in
        // it.
        persistent = new PersistentMap( this, TAG, TAG );

        mUsbManager = (UsbManager) getSystemService( USB_SERVICE );

        IntentFilter filter = new IntentFilter();
        filter.addAction( UsbManager.ACTION_USB_DEVICE_DETACHED );
        filter.addAction( UsbManager.ACTION_USB_DEVICE_ATTACHED );
        //add the custom action to the filter, it will be consumed by this app itself
        filter.addAction( PERMISSION_GRANTED );

        // Attach, detach and the custom permission action all arrive at mUsbReceiver.
        registerReceiver( mUsbReceiver, filter );

        // connectAll only schedules connects on a background thread and returns at once.
        connectAll();

        handler = new Handler();

        Log.d( TAG, "SNAPI driver version " + getDriverVersion( SnapiDriverService.this ) );
    }

    /**
     * <p>Posts a runnable to the main thread handler.
     */
    private void runOnMainThread( Runnable r )
    {
        handler.post( r );
    }

    @Override
    public void onDestroy()
    {
        Debug.debug( TAG, "onDestroy" );

        // disconnect all connected scanners
        for ( Scanner scanner : getAllScanners() )
            scanner.disconnect();

        // Disconnecting first sends each client onScannerReady with connected=false; the receiver
        // registered in onCreate is unregistered afterwards.
        unregisterReceiver( mUsbReceiver );

        super.onDestroy();
    }

    /**
     * <p>Connects to all attached scanners whenever the service is started.
     */
    @Override
    public int onStartCommand( final Intent intent, int flags, int startId )
    {
        Debug.debug( TAG, "onStartCommand " + intent );

        // Can run many times; a scanner already in the map is skipped inside connect by its USB
        // serial.
        connectAll();

        return super.onStartCommand( intent, flags, startId );
    }

    private final IScanDriver.Stub mBinder = new IScanDriver.Stub()
    {
        @Override
        public void setCallback( IScanDriverCallback cb ) throws RemoteException
        {
            // Stored service-wide and used by every Scanner; events raised while it is null are
            // logged and dropped.
            callback = cb;
            Debug.debug( TAG, "setting IScanDriverCallback from ScanService" );
        }

        @Override
        public long set( long scannerId, long groupId, long settingId, ParcelableObject value )
                throws RemoteException
        {
            // The result is the Customizable's numeric id; an unknown scanner id yields
            // ERROR_NO_SCANNER's id without touching any device.
            Scanner scanner = getScannerById( scannerId );
            if ( scanner == null )
            {
                Log.e( TAG, "Unknown scannerId " + scannerId );
                return Constants.ScanErrors.ERROR_NO_SCANNER.getId();
            }
            Customizable c = scanner.set2( groupId, settingId, value );
            return c.getId();
        }

        @Override
        public ParcelableObject get( long scannerId, long groupId, long settingId ) throws RemoteException
        {
            final Scanner scanner = getScannerById( scannerId );
            final SettingGroup group = com.fenrozo.epx.scanning.internal.Utilities.getSettingGroup( groupId );
            final SettingImpl setting = com.fenrozo.epx.scanning.internal.Utilities.getSetting( settingId );

            Debug.debug( TAG, String.format( "get(0x%X, %s, %s)", scannerId, group, setting ) );

            // The SCANNERS list is answered before the scanner lookup, so it works with any
            // scannerId, including one that matches no scanner.
            if ( com.fenrozo.epx.scanning.internal.Utilities.eq( setting,
                    com.fenrozo.epx.scanning.internal.Constants.SCANNERS ) )
            {
                ArrayList<ScannerInfoImpl> ret = new ArrayList<ScannerInfoImpl>();
                for ( Scanner s : getAllScanners() )
                    ret.add( s.getScannerInfo() );
                return new ParcelableObject( ret );
            }

            if ( scanner == null )
            {
                Log.e( TAG, "Unknown scannerId " + scannerId );
                return new ParcelableObject( Constants.ScanErrors.ERROR_NO_SCANNER );
            }

            if ( group.equals( Constants.SettingGroups.SCANNER )
                    && setting.equals( com.fenrozo.epx.scanning.internal.Constants.CUSTOM_OBJECTS ) )
            {
                final ArrayList<Object> customizables = new ArrayList<Object>();
                for ( Customizable c : CustomizableImpl.getAll() )
                {
                    Debug.debug( TAG, "Returning customizable object " + c );
                    customizables.add( c );
                }
                return new ParcelableObject( customizables );
            }

            if ( group.equals( Constants.SettingGroups.SCANNER )
                    && setting.equals( com.fenrozo.epx.scanning.internal.Constants.ALL_SETTINGS ) )
            {
                // Walks every group against every setting and keeps only pairs whose read does not
                // return a ScanError. Each parameter read can wait up to 500 ms for a status and 5
                // s for its data report, so this request can take long.
                final ArrayList<Object> settings = new ArrayList<Object>();
                for ( SettingGroup g : com.fenrozo.epx.scanning.internal.Utilities.getAllSettingGroups() )
                    for ( Setting s : com.fenrozo.epx.scanning.internal.Utilities.getAllSettings() )
                    {
                        if ( s.equals( com.fenrozo.epx.scanning.internal.Constants.ALL_SETTINGS ) )
                            continue;
                        final Object v = scanner.get2( g, s );
                        if ( v instanceof ScanError )
                            continue;

                        String id = g + "/" + s;
                        Debug.verbose( TAG, "Setting " + id + " has value " + v );
                        int type;
                        if ( ( com.fenrozo.epx.scanning.internal.Utilities.eq( s, Constants.Settings.SERIAL_NUMBER ) )
                                || ( com.fenrozo.epx.scanning.internal.Utilities.eq( s, Constants.Settings.MANUFACTURER ) )
                                || ( com.fenrozo.epx.scanning.internal.Utilities.eq( s, Constants.Settings.PRODUCT_NAME ) )
                                || ( com.fenrozo.epx.scanning.internal.Utilities.eq( s, Constants.Settings.MODEL_NUMBER ) ) )
                            type = 5; // read-only scanner information
                        else
                            type = 1;
                        settings.add( new SettingParcel( g, s, v, type ) );
                    }
                Debug.debug( TAG, "ALL_SETTINGS done" );
                return new ParcelableObject( settings );
            }
            // Plain reads go through get2, so BOOLEAN settings come back as Boolean; an error
            // comes back wrapped as the value itself.
            Object value = scanner.get2( group, setting );
            Debug.debug( TAG, String.format( "get(%s, %s) returns %s", group, setting, value ) );

            return new ParcelableObject( value );
        }

    };

    protected Scanner getScannerById( long scannerId )
    {
        // The long is boxed to a Long, matching the key the Scanner put; an Integer key would
        // never match.
        return scannerMap.get( scannerId );
    }

    private Scanner getScannerBySerial( String serial )
    {
        return scannerMap.get( serial );
    }

    private Scanner getScannerByDevice( UsbDevice device )
    {
        return scannerMap.get( device );
    }

    /**
     * <p>Goes through all attached devices from {@link UsbManager#getDeviceList()}
     * and runs the synchronous {@link #connect(UsbDevice)} for each supported scanner
     * in a background thread.
     */
    private void connectAll()
    {
        Debug.debug( TAG, "connectAll" );
        showUsbDevices();
        for ( final UsbDevice device : mUsbManager.getDeviceList().values() )
        {
            if ( isSupportedScanner( device ) )
            {
                connectInBackground( device );
            }
        }
    }

    /**
     * Runs the synchronous {@link #connect(UsbDevice)} on AsyncTask's serial executor, so
     * connects run one at a time and off the main thread.
     */
    private void connectInBackground( final UsbDevice device )
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground( Void... params )
            {
                connect( device );
                return null;
            }
        }.execute();
    }

    private boolean isSupportedScanner( UsbDevice device )
    {
        if ( device.getVendorId() != VENDOR_ID )
            return false;

        if ( device.getProductId() != PRODUCT_ID )
            return false;

        return true;
    }

    /**
     * <p>Connects to the scanner represented by the specified {@link UsbDevice},
     * requesting USB permission first if it has not been granted yet.
     */
    private void connect( UsbDevice device )
    {
        Debug.debug( TAG, "connect(" + device + ")" );

        if ( !isSupportedScanner( device ) )
            return;

        boolean havePermission = mUsbManager.hasPermission( device );
        Log.i( TAG, "have permission? " + havePermission );

        if ( !havePermission )
        {
            Log.e( TAG, "We do not have permission to access the scanner!" );

            // The broadcast is limited to this package and, from Android 12 on, made mutable
            // because the system adds EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to it;
            // mUsbReceiver connects on a grant. This call returns without connecting.
            Intent intent = new Intent( PERMISSION_GRANTED ).setPackage( getPackageName() );
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast( this, 0, intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0 );

            UsbManager manager = (UsbManager) getSystemService( Context.USB_SERVICE );
            manager.requestPermission( device, mPermissionIntent );
            return;
        }

        Log.i( TAG, "connecting..." );

        Log.i( TAG, device.getDeviceName() + " has " + device.getInterfaceCount() + " interfaces" );

        Log.i( TAG, "Selected device VID:" + Integer.toHexString( device.getVendorId() ) + " PID:"
                + Integer.toHexString( device.getProductId() ) );

        UsbDeviceConnection usbConnection = null;
        try
        {
            usbConnection = mUsbManager.openDevice( device );
            Log.i( TAG, "mUsbConnection = " + usbConnection );
        }
        catch ( Exception e )
        {
            Log.i( TAG, "could not open device: " + e );
            if ( usbConnection != null )
                usbConnection.close();
            return;
        }

        if ( usbConnection == null )
        {
            Log.i( TAG, "unable to connect\n" );
            return;
        }

        final String usbSerial = usbConnection.getSerial();
        Log.i( TAG, "Serial: " + usbSerial );

        // Avoids a second Scanner for the same serial; because connects run one at a time on the
        // serial executor, a later connect sees the earlier one's map entry.
        if ( getScannerBySerial( usbSerial ) != null )
        {
            Log.d( TAG, "Already connected to scanner " + usbSerial );
            return;
        }

        try
        {
            // The Scanner registers itself in scannerMap during construction, so the new object is
            // not kept here; construction failures are logged.
            new Scanner( usbConnection.getSerial(), device, usbConnection );
        }
        catch ( Exception e )
        {
            Log.e( TAG, "Error initializing scanner:", e );
        }
    }

    /**
     * Maps the symbology code from a 0x22 barcode report to a Symbology; several codes share one
     * symbology, and an unknown code is logged and mapped to SYMBOLOGY_UNKNOWN rather than
     * failing.
     */
    private Symbology codeToSymbology( int code )
    {
        switch ( code )
        {
        case 0x01:
        case 0x13:
            return Constants.Symbologies.SYMBOLOGY_CODE39;
        case 0x02:
        case 0x18:
            return Constants.Symbologies.SYMBOLOGY_CODABAR;
        case 0x03:
            return Constants.Symbologies.SYMBOLOGY_CODE128;
        case 0x04:
            return Constants.Symbologies.SYMBOLOGY_STRAIGHT_2OF5;
        case 0x05:
            return Constants.Symbologies.SYMBOLOGY_IATA_2OF5;
        case 0x06:
            return Constants.Symbologies.SYMBOLOGY_INT_2OF5;
        case 0x07:
            return Constants.Symbologies.SYMBOLOGY_CODE93;
        case 0x08:
        case 0x48:
        case 0x57:
        case 0x67:
        case 0x88:
            return Constants.Symbologies.SYMBOLOGY_UPCA;
        case 0x09:
        case 0x10:
        case 0x49:
        case 0x50:
        case 0x58:
        case 0x68:
        case 0x89:
        case 0x90:
            return Constants.Symbologies.SYMBOLOGY_UPCE;
        case 0x0A:
        case 0x4A:
        case 0x53:
        case 0x63:
        case 0x8A:
            return Constants.Symbologies.SYMBOLOGY_EAN8;
        case 0x0B:
        case 0x16:
        case 0x4B:
        case 0x52:
        case 0x62:
        case 0x8B:
            return Constants.Symbologies.SYMBOLOGY_EAN13;
        case 0x0C:
            return Constants.Symbologies.SYMBOLOGY_CODE11;
        case 0x0D:
            return Constants.Symbologies.SYMBOLOGY_CODE49;
        case 0x0E:
            return Constants.Symbologies.SYMBOLOGY_MSI;
        case 0x0F:
        case 0x51:
        case 0x59:
        case 0x61:
            return Constants.Symbologies.SYMBOLOGY_GS1_128;
        case 0x11:
        case 0x28:
            return Constants.Symbologies.SYMBOLOGY_PDF417;
        case 0x12:
            return Constants.Symbologies.SYMBOLOGY_CODE16K;
        case 0x15:
            return Constants.Symbologies.SYMBOLOGY_TRIOPTIC;
        case 0x17:
            return Constants.Symbologies.SYMBOLOGY_COUPONCODE;
        case 0x19:
        case 0x21:
            return Constants.Symbologies.SYMBOLOGY_ISBT128;
        case 0x1A:
        case 0x1D:
        case 0x9A:
            return Constants.Symbologies.SYMBOLOGY_MICROPDF;
        case 0x1B:
            return Constants.Symbologies.SYMBOLOGY_DATAMATRIX;
        case 0x1C:
            return Constants.Symbologies.SYMBOLOGY_QR;
        case 0x1E:
            return Constants.Symbologies.SYMBOLOGY_USPS_POSTNET;
        case 0x1F:
            return Constants.Symbologies.SYMBOLOGY_USPS_PLANET;
        case 0x20:
            return Constants.Symbologies.SYMBOLOGY_CODE32;
        case 0x22:
            return Constants.Symbologies.SYMBOLOGY_JAPAN_POST;
        case 0x23:
            return Constants.Symbologies.SYMBOLOGY_AU_POST;
        case 0x24:
            return Constants.Symbologies.SYMBOLOGY_DUTCH_POST;
        case 0x25:
            return Constants.Symbologies.SYMBOLOGY_MAXICODE;
        case 0x26:
            return Constants.Symbologies.SYMBOLOGY_CAN_POST;
        case 0x27:
            return Constants.Symbologies.SYMBOLOGY_UK_POST;
        case 0x2D:
            return Constants.Symbologies.SYMBOLOGY_AZTEC;
        case 0x30:
        case 0x31:
        case 0x32:
        case 0x54:
        case 0x55:
        case 0x56:
        case 0x64:
        case 0x65:
        case 0x66:
            return Constants.Symbologies.SYMBOLOGY_DATABAR;
        case 0x34:
            return Constants.Symbologies.SYMBOLOGY_USPS_INTELLIGENT_MAIL;
        case 0x5A:
            return Constants.Symbologies.SYMBOLOGY_TLC39;
        case 0x71:
            return Constants.Symbologies.SYMBOLOGY_MATRIX_2OF5;
        case -73: // 0xB7 read as a signed byte
            return Constants.Symbologies.SYMBOLOGY_HAN_XIN;
        default:
            Log.e( TAG, "unknown code type " + code );
            return Constants.Symbologies.SYMBOLOGY_UNKNOWN;
        }
    }

    // 65535 marks a symbology without a scanner parameter
    private int symbologyToParameter( SettingGroup type )
    {
        // Checks run in order and the first match wins. The number returned is in raw form and
        // fixParam turns it into the value sent: QR's 61477 = 0xF025 goes out as 0x125.
        if ( type.equals( Constants.Symbologies.SYMBOLOGY_QR ) )
            return 61477;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_AZTEC ) )
            return 61758;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_DATAMATRIX ) )
            return 61476;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_MESA ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_COMPOSITE ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_MAXICODE ) )
            return 61478;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_MICROPDF ) )
            return 227;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_PDF417 ) )
            return 15;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_USPS_POSTNET ) )
            return 89;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_UK_POST ) )
            return 91;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CAN_POST ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_AU_POST ) )
            return 61475;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODABLOCK_A ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODABLOCK_F ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_USPS_PLANET ) )
            return 90;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_DUTCH_POST ) )
            return 61510;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_TLC39 ) )
            return 61555;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_TRIOPTIC ) )
            return 13;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_MATRIX_2OF5 ) )
            return 61802;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODE16K ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_GRIDMATRIX ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_INFOMAIL ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_USPS_INTELLIGENT_MAIL ) )
            return 61776;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_SWEDEN_POST ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODABAR ) )
            return 7;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_UPCA ) )
            return 1;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_UPCE ) )
            return 2;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODE11 ) )
            return 10;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODE128 ) )
            return 8;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_GS1_128 ) )
            return 14;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODE39 ) )
            return 0;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODE49 ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODE93 ) )
            return 9;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_EAN8 ) )
            return 4;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_EAN13 ) )
            return 3;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_INT_2OF5 ) )
            return 6;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_OCR ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_DATABAR ) )
            return 61522;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_DATABAR_EXP ) )
            return 61524;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_DATABAR_LTD ) )
            return 61779;

        // DataBar and DataBar Omni share parameter 61522, so setting either one changes both.
        if ( type.equals( Constants.Symbologies.SYMBOLOGY_DATABAR_OMNI ) )
            return 61522;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_ISBT128 ) )
            return 84;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_IATA_2OF5 ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_JAPAN_POST ) )
            return 61474;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_MSI ) )
            return 11;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CODE32 ) )
            return 86;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_STRAIGHT_2OF5 ) )
            return 5;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_PLESSEY ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_CHINA_POST ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_TELEPEN ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_POSICODE ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_COUPONCODE ) )
            return 85;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_IDTAG ) )
            return 65535;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_HAN_XIN ) )
            return 62351;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_GS1_COMPOSITE_AB ) )
            return 61526;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_GS1_COMPOSITE_C ) )
            return 61525;

        if ( type.equals( Constants.Symbologies.SYMBOLOGY_KOREA_POST ) )
            return 65535;

        // Symbologies not listed above also get the 65535 marker.
        return 65535;
    }

    /**
     * Integers count as true when non-zero; any other type throws ClassCastException.
     */
    private static boolean toBoolean( Object value )
    {
        if ( value instanceof Boolean )
            return (Boolean) value;
        else if ( value instanceof Integer )
            return toInt( (Integer) value ) != 0;
        else
            throw new ClassCastException();
    }

    /**
     * Dispatches to the typed overloads and throws ClassCastException for any other type; set2
     * calls it only after the value has passed the setting's type check.
     */
    private static int toInt( Object value )
    {
        if ( value instanceof Boolean )
            return toInt( (Boolean) value );
        else if ( value instanceof Integer )
            return toInt( (Integer) value );
        else
            throw new ClassCastException();
    }

    private static int toInt( Boolean value )
    {
        return value ? 1 : 0;
    }

    private static int toInt( Integer value )
    {
        return value;
    }

    /**
     * Called for every detach broadcast, scanner or not; an unknown device is only logged. If the
     * map is empty afterwards, the service stops itself, even when the detached device was not a
     * scanner.
     */
    protected void disconnect( UsbDevice device )
    {
        Scanner scanner = getScannerByDevice( device );
        if ( scanner == null )
            Log.e( TAG, "Unknown usb device " + device );
        else
            scanner.disconnect();

        if ( scannerMap.size() == 0 )
        {
            Log.i( TAG, "Last scanner disconnected, calling stopSelf()" );
            stopSelf();
        }
    }

    //*****************************************************************************
    //*****************************************************************************
    //*****************************************************************************
    // UTILITY METHODS
    //*****************************************************************************
    //*****************************************************************************
    //*****************************************************************************

    /**
     * <p>Shows a list of the currently attached usb devices in the log.
     * The method uses the system's {@link UsbManager} to get the list of attached
     * devices and then logs their name, ID, class, protocol, vendor id, product
     * id, interface and endpoints.
     */
    void showUsbDevices()
    {
        UsbManager manager = (UsbManager) getSystemService( USB_SERVICE );
        Iterator<UsbDevice> deviceIterator = manager.getDeviceList().values().iterator();
        Debug.verbose( TAG, "USB Devices:" );
        while ( deviceIterator.hasNext() )
        {
            UsbDevice device = deviceIterator.next();
            Debug.verbose( TAG, "  Model: " + device.getDeviceName() );
            Debug.verbose( TAG, "" + device.getDeviceId() );
            Debug.verbose( TAG, "  Class: " + device.getDeviceClass() );
            Debug.verbose( TAG, "  Protocol: " + device.getDeviceProtocol() );
            Debug.verbose( TAG, "  Vendor ID " + device.getVendorId() );
            Debug.verbose( TAG, "  Product ID: " + device.getProductId() );
            Debug.verbose( TAG, "  Interface count: " + device.getInterfaceCount() );
            for ( int i = 0; i < device.getInterfaceCount(); i++ )
            {
                UsbInterface intf = device.getInterface( i );
                Debug.verbose( TAG, "    Interface index: " + i );
                Debug.verbose( TAG, "    Interface ID: " + intf.getId() );
                Debug.verbose( TAG, "    Inteface class: " + intf.getInterfaceClass() );
                Debug.verbose( TAG, "    Interface protocol: " + intf.getInterfaceProtocol() );
                Debug.verbose( TAG, "    Endpoint count: " + intf.getEndpointCount() );
                for ( int j = 0; j < intf.getEndpointCount(); j++ )
                {
                    UsbEndpoint ep = intf.getEndpoint( j );
                    Debug.verbose( TAG, "      Endpoint index: " + j );
                    Debug.verbose( TAG, "      Address: " + ep.getAddress() );
                    Debug.verbose( TAG, "      Attributes: " + ep.getAttributes() );
                    Debug.verbose( TAG, "      Direction: " + ep.getDirection() );
                    Debug.verbose( TAG, "      Number: " + ep.getEndpointNumber() );
                    Debug.verbose( TAG, "      Interval: " + ep.getInterval() );
                    Debug.verbose( TAG, "      Packet size: " + ep.getMaxPacketSize() );
                    Debug.verbose( TAG, "      Type: " + ep.getType() );
                }
            }
        }
        Debug.verbose( TAG, " No more devices connected." );
    }

    public static String bytesToString( final byte[] bytes )
    {
        final StringBuilder s = new StringBuilder();
        for ( byte b : bytes )
            s.append( String.format( "", b ) );
        return s.toString();
    }

    /**
     * Example: bytes 0x01 0x2C give 300; masking with 0xFF stops bytes of 0x80 and above from
     * sign-extending.
     */
    static int bytesToShortBigEndian( byte[] packet, int offset )
    {
        return ( ( (int) packet[ offset + 0 ] & 0xFF ) << 8 )
                | ( (int) packet[ offset + 1 ] & 0xFF );
    }

    /**
     * Example: bytes A0 86 01 00 give 0x000186A0 = 100000; the top byte lands in the sign bit, so
     * values from 0x80000000 up come out negative.
     */
    static int bytesToIntLittleEndian( byte[] buffer, int offset )
    {
        return ( ( (int) buffer[ offset + 3 ] & 0xFF ) << 24 )
                | ( ( (int) buffer[ offset + 2 ] & 0xFF ) << 16 )
                | ( ( (int) buffer[ offset + 1 ] & 0xFF ) << 8 )
                | ( (int) buffer[ offset + 0 ] & 0xFF );
    }

    /**
     * Example: bytes 80 02 give 0x0280 = 640; the masks keep the result in 0 to 65535.
     */
    static int bytesToShortLittleEndian( byte[] buffer, int offset )
    {
        return ( ( (int) buffer[ offset + 1 ] & 0xFF ) << 8 )
                | ( (int) buffer[ offset + 0 ] & 0xFF );
    }

    /**
     * Returns the app's versionName, or the literal "ERROR" if the package lookup throws.
     */
    static String getDriverVersion( Context context )
    {
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
            return packageInfo.versionName;
        }
        catch ( Exception e )
        {
            Log.e( TAG, "Could not get package info: " + e );
            return "ERROR";
        }
    }

    /**
     * hi(8192) = 0x20 and lo(8192) = 0x00; the byte casts drop bits above 15 in hi and above 7 in
     * lo.
     */
    static byte hi( int x )
    {
        return (byte) ( x >> 8 );
    }

    static byte lo( int x )
    {
        return (byte) x;
    }

    /**
     * Turns a parameter number with high byte 0 or 0xF0 to 0xF3 into the 16-bit value sent in
     * parameter reports: 0x5E stays 0x5E, 0xF044 becomes 0x44 + 0x100 = 0x144, 0xF16B becomes 0x6B
     * + 0x200 = 0x26B. Other high bytes are logged and reduced to the low byte, e.g. 65535 becomes
     * 0xFF.
     */
    private int fixParam( int param )
    {
        final int lo = param & 0xFF;
        final int hi = ( param >> 8 ) & 0xFF;

        if ( hi == 0 )
            return lo;
        else
        if ( hi == 0xF0 )
            return lo + 0x100;
        else
        if ( hi == 0xF1 )
            return lo + 0x200;
        else
        if ( hi == 0xF2 )
            return lo + 0x300;
        else
        if ( hi == 0xF3 )
            return lo + 0x400;
        else
        {
            Log.e( TAG, String.format( "unknown parameter offset 0x%X", hi ) );
            return lo;
        }
    }

    /**
     * A short-lived Activity that only starts services: on a USB-attached intent it starts this
     * driver service and the scan service, then finishes itself in onCreate without showing
     * anything.
     */
    static public class HelperActivity extends Activity
    {
        private final static String TAG = "SnapiDriverService";

        @Override
        protected void onCreate( Bundle savedInstanceState )
        {
            Log.d( TAG, "Snapi driver version " + getDriverVersion( this ) );

            Intent intent = getIntent();
            Debug.verbose( TAG, "HelperActivity.onCreate() received Intent " + intent );
            try
            {
                String action = intent.getAction();
                // Any other action, or a null one, starts nothing, and the activity still
                // finishes.
                if ( UsbManager.ACTION_USB_DEVICE_ATTACHED.equals( action ) )
                {
                    Log.i( TAG, "Scanner has been attached" );
                    Debug.debug( TAG, "Starting SNAPI scanner driver" );
                    startService( new Intent( this, SnapiDriverService.class ) );
                    Debug.debug( TAG, "Starting scanner service" );
                    startService( com.fenrozo.epx.scanning.internal.Utilities.getScanServiceIntent() );
                }
            }
            catch ( Exception e )
            {
                Log.e( TAG, "HelperActivity exception", e );
            }

            super.onCreate( savedInstanceState );
            finish();
        }
    }

    /**
     * Receives the three registered actions on the main thread; connects are handed to the
     * background task, while disconnects run here.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive( Context context, Intent intent )
        {
            String action = intent.getAction();
            Debug.debug( TAG, "BroadcastReceiver got event " + action );

            if ( PERMISSION_GRANTED.equals( action ) )
            {
                // A denied request is ignored; connect is scheduled only when the grant extra is
                // true.
                if ( intent.getBooleanExtra( UsbManager.EXTRA_PERMISSION_GRANTED, false ) )
                {
                    UsbDevice device = intent.getParcelableExtra( UsbManager.EXTRA_DEVICE );
                    connectInBackground( device );
                }
            }

            if ( UsbManager.ACTION_USB_DEVICE_ATTACHED.equals( action ) )
            {
                UsbDevice device = intent.getParcelableExtra( UsbManager.EXTRA_DEVICE );
                // connect itself filters out devices that are not the supported scanner, so any
                // attached device can be passed on here.
                connectInBackground( device );
            }

            if ( UsbManager.ACTION_USB_DEVICE_DETACHED.equals( action ) )
            {
                UsbDevice device = intent.getParcelableExtra( UsbManager.EXTRA_DEVICE );
                disconnect( device );
            }
        }
    };

}
