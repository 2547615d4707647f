/*
 * Stand-in for the POSAPI classes of the USB receipt printer's vendor library, which no registry
 * serves; written for running the app here. A link to the printer: open it, write bytes to it,
 * read its answers, close it. Calls return 1000 on success. See POSUSBAPI.
 */
package POSAPI;

public interface POSInterfaceAPI {
    int OpenDevice();

    int CloseDevice();

    /** Sends length bytes from offset; returns how many were sent, or -1 when not open. */
    int WriteBuffer(byte[] buffer, int offset, int length, int timeout);

    /** Reads up to length bytes of the printer's answers; returns how many, or -1 when not open. */
    int ReadBuffer(byte[] buffer, int offset, int length, int timeout);
}
