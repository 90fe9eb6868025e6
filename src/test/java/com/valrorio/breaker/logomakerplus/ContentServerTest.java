/*
 * Serves one single-colour picture from a local HTTP server and sends the app's plain HTTP traffic
 * to that server through the proxy system properties, so the background grid takes its remote
 * path. The test checks that the grid lists exactly the served picture and that tapping it paints
 * the mask with that colour.
 */
package com.valrorio.breaker.logomakerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.finishbreaker.logocreator.R;
import com.sun.net.httpserver.HttpServer;
import com.valrorio.breaker.logomakerplus.backgrid.BackgroundFragment;
import com.valrorio.breaker.logomakerplus.backtabs.BackTabs;

import contentserver.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;

public class ContentServerTest extends AppTestBase {
    @Rule
    public TemporaryFolder temporary = new TemporaryFolder();

    @Test
    public void backgroundGridListsAndAppliesTheServersPictures() throws Exception {
        File pictures = temporary.newFolder();
        writePicture(new File(pictures, "served.png"), 0xFF123456);
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        HttpServer server = ContentServer.start(0, pictures);
        // As the proxy, the server receives every http request, whatever host it names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            CreateCrad card = Robolectric.buildActivity(CreateCrad.class).setup().get();
            card.findViewById(R.id.backgroundColor).performClick();
            settle();
            assertTrue(BackgroundFragment.useRemote);
            assertEquals(1, BackgroundFragment.backgroundList.getAdapter().getItemCount());
            BackgroundFragment.backgroundList.findViewHolderForAdapterPosition(0).itemView.performClick();
            settle();
            assertEquals(0xFF123456, centerPixel(BackTabs.maskView));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }
}
