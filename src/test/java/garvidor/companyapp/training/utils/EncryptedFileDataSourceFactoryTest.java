/*
 * Checks that sources from EncryptedFileDataSourceFactory decrypt a file that
 * PlayerSupport.encrypt wrote with AES/CTR, the file key and the same fixed IV. They must decrypt
 * from any byte offset, for an open or a bounded length, and report the transfer to the listener.
 * Each read uses a fresh source. open must return the bytes left to read, and the bytes read must
 * equal the matching slice of the plain data.
 */
package garvidor.companyapp.training.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.AppTestSupport;
import garvidor.companyapp.training.Service.PlayerSupport;

@RunWith(RobolectricTestRunner.class)
public class EncryptedFileDataSourceFactoryTest {

    @Test
    public void sourcesDecryptFromAnyPositionForTheLengthAskedAndReportTheTransfer() throws Exception {
        AppTestSupport.server();
        byte[] plain = PlayerSupport.plain(5000);
        // 5000 plain bytes, encrypted and written to a temporary file.
        File file = File.createTempFile("media", ".vb");
        Files.write(file.toPath(), PlayerSupport.encrypt(plain));
        Uri uri = Uri.fromFile(file);
        List<String> events = new ArrayList<>();
        TransferListener listener = new TransferListener() {
            public void onTransferInitializing(DataSource source, DataSpec spec, boolean network) {
                events.add("init " + spec.position);
            }

            public void onTransferStart(DataSource source, DataSpec spec, boolean network) {
                events.add("start");
            }

            public void onBytesTransferred(DataSource source, DataSpec spec, boolean network, int bytes) {
                events.add("bytes");
            }

            public void onTransferEnd(DataSource source, DataSpec spec, boolean network) {
                events.add("end");
            }
        };
        DataSource.Factory factory = new EncryptedFileDataSourceFactory(Cipher.getInstance("AES/CTR/NoPadding"),
                new SecretKeySpec(System.getProperty("datak.file_key").getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()), listener);

        // Offsets inside the first 16-byte AES block (7), on a block boundary (16), past two
        // blocks (33), on the last byte, and at the end of the file, where open returns 0 and
        // nothing is read.
        for (int position : new int[]{0, 7, 16, 33, 4999, 5000}) {
            DataSource source = factory.createDataSource();
            // With LENGTH_UNSET, open returns what is left of the file: at position 33 that is
            // 5000 - 33 = 4967.
            assertEquals(5000 - position, source.open(new DataSpec(uri, position, C.LENGTH_UNSET, null, 0)));
            assertArrayEquals(Arrays.copyOfRange(plain, position, 5000), readAll(source));
        }
        // Events from the loop are cleared, so only the bounded read's events are checked.
        events.clear();
        DataSource source = factory.createDataSource();
        // Length 100 from offset 1234 covers bytes 1234 to 1333.
        assertEquals(100, source.open(new DataSpec(uri, 1234, 100, null, 0)));
        assertArrayEquals(Arrays.copyOfRange(plain, 1234, 1334), readAll(source));
        // One init at the requested position, one start, a single bytes report for the 100 bytes,
        // and one end after close.
        assertEquals(Arrays.asList("init 1234", "start", "bytes", "end"), events);
        // Opening at 5001, one byte past the end, throws EOFException.
        assertThrows(EOFException.class, () -> factory.createDataSource().open(new DataSpec(uri, 5001, C.LENGTH_UNSET, null, 0)));
    }

    private static byte[] readAll(DataSource source) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until RESULT_END_OF_INPUT, then closes the source, which sends the listener's end
        // event.
        for (int n; (n = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; )
            out.write(buffer, 0, n);
        source.close();
        return out.toByteArray();
    }
}
