/*
 * Plays an encrypted file as an ExoPlayer DataSource. The player calls open with a DataSpec, then
 * read until end of input, then close. Each stage is reported to every registered TransferListener
 * as a local transfer. One Cipher and one stream field are shared across opens, and the cipher is
 * reinitialised on each open, so an instance serves one open stream at a time.
 */
package garvidor.companyapp.training.utils;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a file:// uri encrypted with AES/CTR and returns the plain bytes, starting at
 * DataSpec.position: the counter is set to the IV plus the number of the 16-byte block that holds
 * the position (a 128-bit big-endian addition), the cipher is initialised with it, reading starts
 * at that block, and the bytes of the block before the position are dropped.
 */
public final class EncryptedFileDataSource implements DataSource {

    private static final int AES_BLOCK_SIZE = 16;
    /**
     * 2^128: counters wrap here, as a 16-byte counter block would.
     */
    private static final BigInteger COUNTER_MODULUS = BigInteger.ONE.shiftLeft(128);

    private final Cipher mCipher;
    private final SecretKeySpec mSecretKeySpec;
    private final IvParameterSpec mIvParameterSpec;
    private final List<TransferListener> mListeners = new ArrayList<>();

    private DataSpec mDataSpec;
    private Uri mUri;
    private InputStream mInputStream;
    private long mBytesRemaining;
    private boolean mOpened;

    public EncryptedFileDataSource(Cipher cipher, SecretKeySpec secretKeySpec, IvParameterSpec ivParameterSpec) {
        mCipher = cipher;
        mSecretKeySpec = secretKeySpec;
        mIvParameterSpec = ivParameterSpec;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        mListeners.add(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        mDataSpec = dataSpec;
        mUri = dataSpec.uri;
        for (TransferListener listener : mListeners) {
            listener.onTransferInitializing(this, dataSpec, false);
        }

        // The file stream is stored before any check, so a later close still closes it if open
        // throws below.
        FileInputStream fileInputStream = new FileInputStream(dataSpec.uri.getPath());
        mInputStream = fileInputStream;
        long fileLength = fileInputStream.getChannel().size();
        // A position equal to the length is allowed and leaves no bytes to read; a position beyond
        // it makes open fail.
        if (dataSpec.position > fileLength) {
            throw new EOFException();
        }

        // For position 37: block is 2, the file moves to byte 32, and the counter becomes IV+2.
        // The 5 bytes at 32..36 are then decrypted and dropped below, so the first byte read is
        // plain byte 37.
        long block = dataSpec.position / AES_BLOCK_SIZE;
        fileInputStream.getChannel().position(block * AES_BLOCK_SIZE);
        try {
            mCipher.init(Cipher.DECRYPT_MODE, mSecretKeySpec, new IvParameterSpec(counterAt(block)));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        mInputStream = new CipherInputStream(fileInputStream, mCipher);
        skipFully(mInputStream, (int) (dataSpec.position % AES_BLOCK_SIZE));

        // An unset length means the rest of the file, counted from the requested position and not
        // from the block start.
        mBytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : fileLength - dataSpec.position;
        mOpened = true;
        for (TransferListener listener : mListeners) {
            listener.onTransferStart(this, dataSpec, false);
        }
        return mBytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (mBytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        // The cast loses nothing because the minimum never exceeds readLength, and this cap keeps
        // reads within a set DataSpec length.
        int bytesRead = mInputStream.read(buffer, offset, (int) Math.min(readLength, mBytesRemaining));
        if (bytesRead == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        mBytesRemaining -= bytesRead;
        for (TransferListener listener : mListeners) {
            listener.onBytesTransferred(this, mDataSpec, false, bytesRead);
        }
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return mUri;
    }

    @Override
    public void close() throws IOException {
        // The finally block clears the stream and reports onTransferEnd even if closing throws,
        // and it reports only for a source whose open finished.
        mUri = null;
        try {
            if (mInputStream != null) {
                mInputStream.close();
            }
        } finally {
            mInputStream = null;
            if (mOpened) {
                mOpened = false;
                for (TransferListener listener : mListeners) {
                    listener.onTransferEnd(this, mDataSpec, false);
                }
            }
        }
    }

    /**
     * The counter block of the given block number: the IV read as a 128-bit big-endian number,
     * plus the block number, modulo 2^128.
     */
    private byte[] counterAt(long block) {
        // Example: an IV ending in 00 FF plus block 2 gives a counter ending in 01 01.
        BigInteger counter = new BigInteger(1, mIvParameterSpec.getIV())
                .add(BigInteger.valueOf(block))
                .mod(COUNTER_MODULUS);
        // toByteArray is minimal and signed, so it can be shorter than 16 bytes, or 17 with a
        // leading zero sign byte when the top bit is set. The copy keeps the low 16 bytes
        // right-aligned, with zeros in front.
        byte[] value = counter.toByteArray();
        byte[] result = new byte[AES_BLOCK_SIZE];
        int length = Math.min(value.length, AES_BLOCK_SIZE);
        System.arraycopy(value, value.length - length, result, AES_BLOCK_SIZE - length, length);
        return result;
    }

    /**
     * count is below 16, so one block-sized buffer holds it; the loop is needed because the cipher
     * stream may return fewer bytes than asked.
     */
    private static void skipFully(InputStream inputStream, int count) throws IOException {
        byte[] skipped = new byte[AES_BLOCK_SIZE];
        while (count > 0) {
            int read = inputStream.read(skipped, 0, count);
            if (read == -1) {
                throw new EOFException();
            }
            count -= read;
        }
    }
}
