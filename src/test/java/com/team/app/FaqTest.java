package com.team.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.team.app.activities.FAQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @Test
    public void listsTenQuestionsAndTogglesAnAnswer() {
        FAQActivity activity = Robolectric.setupActivity(FAQActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        TextView answer = row.findViewById(R.id.ans);
        assertEquals("What does this app Do and How to Use It?", ((TextView) row.findViewById(R.id.qus)).getText().toString());
        row.findViewById(R.id.crd).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        row.findViewById(R.id.crd).performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }
}
