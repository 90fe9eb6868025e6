package com.valrorio.breaker.logomakerplus;
import com.finishbreaker.logocreator.R;
import com.valrorio.breaker.logomakerplus.editor.EditorState;
import org.junit.Test;
public class DbgTest extends AppTestBase {
    @Test public void t() throws Exception {
        openEditor();
        addText("Hello");
        System.out.println("DBG1 " + EditorState.layerAlphas + " " + Integer.toHexString(EditorState.layerViews.get(0).getCurrentTextColor()));
        tab(R.id.textTabs, 1);
        System.out.println("DBG2 " + EditorState.layerAlphas + " " + Integer.toHexString(EditorState.layerViews.get(0).getCurrentTextColor()));
        cell(R.id.textColorRecylerView, 4);
        System.out.println("DBG3 " + EditorState.layerAlphas + " " + Integer.toHexString(EditorState.layerViews.get(0).getCurrentTextColor()));
        click(R.id.textDone);
        System.out.println("DBG4 " + EditorState.layerAlphas + " " + Integer.toHexString(EditorState.layerViews.get(0).getCurrentTextColor()));
    }
}
