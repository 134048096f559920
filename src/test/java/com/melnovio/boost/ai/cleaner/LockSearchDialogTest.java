/*
 * Shows LockSearchDialog over a home screen with three installed apps, types into its search field
 * and checks which labels the RecyclerView shows. The labels are compared sorted, so only which
 * apps match counts, not their order.
 */
package com.melnovio.boost.ai.cleaner;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lorvarel.lock.widget.LockSearchDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockSearchDialogTest {

    private static List<String> rows(RecyclerView list) {
        // Idling lets the text change's results and the layout pass reach the RecyclerView; only
        // rows that are laid out become children and get read.
        Screens.idle(100);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(Screens.text(list.getChildAt(i), R.id.app_name));
        }
        // Sorted because the order follows the package query, which the test does not fix.
        labels.sort(null);
        return labels;
    }

    @Test
    public void typingListsTheMatchingAppsAndClearingEmptiesTheList() throws Exception {
        Phone phone = new Phone();
        phone.install("com.example.notes", "Notes", false);
        phone.install("com.example.notepad", "Notepad", false);
        phone.install("com.example.camera", "Camera", false);
        LockSearchDialog dialog = new LockSearchDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
        dialog.show();
        EditText search = dialog.findViewById(R.id.edit_search);
        RecyclerView list = dialog.findViewById(R.id.recycler_view);

        search.setText("note");
        assertEquals(List.of("Notepad", "Notes"), rows(list));
        // Upper-case "CAM" matches "Camera" because both sides are lowered before comparing.
        search.setText("CAM");
        assertEquals(List.of("Camera"), rows(list));
        search.setText("");
        assertEquals(List.of(), rows(list));
    }
}
