/*
 * Draws a one-page landscape letter PDF of the weekly timetable, read from the sqliteHorarios
 * database. createBodyPdf chooses one of three background images by theme number and scales it to
 * the 792 by 612 page. It then sets up a bold hour paint and a regular subject paint and passes
 * them to configureHoursAndMatters. That method writes up to eight time slots down the left side,
 * 43 units apart starting at y 160. For each slot it asks the database for its subjects and places
 * each one in its weekday column. configureNameMatter writes short names on one line and breaks
 * long ones into several smaller lines. The document is returned with its page finished but still
 * open.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;

public class GenerateSchedulePdf {

    public PdfDocument createBodyPdf(Context context, int theme_schedule) {

        Bitmap bitmap = null;

        /**COBAEP: CAPTURAR POSICIONES EN PIXELES X DE CADA COLUMNA*/
        int[] X_POSITION = {28, 62, 68, 108};

        /**ATRIBUTO: Esta clase contiene métodos para obtener las Horarios, Materias y otros*/
        DatabaseHelper3 databaseHelper3 = new DatabaseHelper3(context, "sqliteHorarios", null,1);

        // Only theme numbers 1, 2 and 3 choose a background image.
        if (theme_schedule == 1) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.background_schedule_letter);
        } else if (theme_schedule == 2) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.background_schedule_letter_2);
        } else if (theme_schedule == 3) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.background_schedule_letter_3);
        }

        // Scaled to exactly the page size, so drawing it at 0,0 covers the whole page; false turns
        // off bilinear filtering.
        Bitmap bckgScaled = Bitmap.createScaledBitmap(bitmap, 792, 612, false);

        /**OBJETO: PdfDocument - SE MANIPULA Y GENERA PDF*/
        PrintAttributes printAttributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                                                                       .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                                                                       .build();
        // The print attributes ask for US letter with no margins, but the page size actually used
        // comes from the PageInfo below.
        PdfDocument myPdfDocument = new PrintedPdfDocument(context, printAttributes);

        //Objeto: PageInfo - TAMAÑO DE LA PAGINA EN FORMATO CARTA HORIZONTAL
        PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(792,612, 1).create();

        //Objeto: PdfDocument.Page - DEFINIENDO PAGINA
        PdfDocument.Page myPage = myPdfDocument.startPage(myPageInfo);

        //Objeto: Canvas - DIBUJA SOBRE LA PAGINA DEL DOCUMENTO
        Canvas canvas = myPage.getCanvas();
        // Used only to draw the background bitmap, with default settings.
        Paint strokePaint = new Paint();
        Paint hourTypeFont = new Paint();
        Paint matterTypeFont = new Paint();

        //DIBUJANDO PLANTILLA SOBRE LA PAGINA DEL DOCUMENTO
        canvas.drawBitmap(bckgScaled, 0, 0, strokePaint);

        //ESTABLECIENDO PARAMETROS PARA ESCRIBIR TEXTO A (HORA)
        hourTypeFont.setTextAlign(Paint.Align.LEFT);
        hourTypeFont.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
        hourTypeFont.setColor(Color.BLACK);
        hourTypeFont.setTextSize(12f);

        //ESTABLECIENDO PARAMETROS PARA ESCRIBIR (MATERIA)
        matterTypeFont.setTextAlign(Paint.Align.LEFT);
        matterTypeFont.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
        matterTypeFont.setColor(Color.BLACK);
        matterTypeFont.setTextSize(9f);

        //HORAS Y MATERIAS
        int Y_POSITION = 160;
        // The hour list sets the rows, and the helper is passed along so each row can look up its
        // own subjects.
        configureHoursAndMatters(databaseHelper3.getOnlyHours(), canvas, X_POSITION, Y_POSITION, hourTypeFont, matterTypeFont, databaseHelper3);

        //FINALIZANDO PAGINA
        myPdfDocument.finishPage(myPage);

        return myPdfDocument;
    }

    //Dibuja las horas (máximo 8) y las materias de cada día en esa hora
    private void configureHoursAndMatters(ArrayList<SchoolHoursRead> onlyHours, Canvas canvas, int[] X_POSITION, int y_position, Paint hourTypeFont, Paint matterTypeFont, DatabaseHelper3 databaseHelper3) {

        // A local copy of the baseline, moved down for each row that is drawn.
        int Y_POSITION = y_position;

        //HORAS Y SUS MATERIAS (LUNES - SÁBADO)
        for (int position = 0; position < onlyHours.size(); position++) {
            // Rows past the eighth are skipped. With ten hours, rows 0 to 7 are drawn at y 160 up
            // to 160 + 7 × 43 = 461.
            if (position < 8)
            {
                String hourStart = onlyHours.get(position).getHourStart();
                String hourEnd = onlyHours.get(position).getHourEnd();

                // The start hour, the dash and the end hour go at x 28, 62 and 68 on the same
                // baseline.
                canvas.drawText(hourStart, X_POSITION[0], Y_POSITION, hourTypeFont);
                canvas.drawText("-", X_POSITION[1], Y_POSITION, hourTypeFont);
                canvas.drawText(hourEnd, X_POSITION[2], Y_POSITION, hourTypeFont);

                //SECCIÓN MATERIAS (OBTENGO: MATERIA, DIA)
                ArrayList<SchoolHoursRead> matters = databaseHelper3.getMattersForHour(hourStart, hourEnd);
                // Each returned entry carries a day and a subject name; several entries can share
                // this hour, one per day.
                for (int mattersPosition = 0; mattersPosition < matters.size(); mattersPosition++) {
                    String day = matters.get(mattersPosition).getNameDay();
                    String matter = matters.get(mattersPosition).getNameMatter();

                    // Day names must match these uppercase Spanish spellings exactly, accents
                    // included. Any other day matches no case and is not drawn.
                    switch (day){
                        // The resulting column x values are: Monday 108, Tuesday 220, Wednesday
                        // 331, Thursday 442, Friday 552 and Saturday 662.
                        case "LUNES": configureNameMatter(matter, canvas, X_POSITION[3], Y_POSITION, matterTypeFont); break;
                        case "MARTES": configureNameMatter(matter, canvas, X_POSITION[3] + 112, Y_POSITION, matterTypeFont); break;
                        case "MIÉRCOLES": configureNameMatter(matter, canvas, X_POSITION[3] + 223, Y_POSITION, matterTypeFont); break;
                        case "JUEVES": configureNameMatter(matter, canvas, X_POSITION[3] + 334, Y_POSITION, matterTypeFont); break;
                        case "VIERNES": configureNameMatter(matter, canvas, X_POSITION[3] + 444, Y_POSITION, matterTypeFont); break;
                        case "SÁBADO": configureNameMatter(matter, canvas, X_POSITION[3] + 554, Y_POSITION, matterTypeFont); break;
                    }
                }
                // The baseline moves only after a drawn row, so the eight visible rows stay evenly
                // spaced.
                Y_POSITION += 43;
            }
        }
    }

    //Evalua si el nombre de la materia supera los 21 caracteres para dividirlo
    private void configureNameMatter(String nameMatters, Canvas canvas, int x, int y, Paint matterTypeFont) {

        // A name of exactly 21 characters still fits on one line at size 9.
        if (nameMatters.length() <= 21) {
            canvas.drawText(nameMatters, x, y, matterTypeFont);
        }

        if (nameMatters.length() > 21) {
            // Splits on each single space, so two spaces in a row produce an empty word that
            // counts toward the grouping.
            String[] breakNameMatters = nameMatters.split(" ");
            ArrayList<String> separteNameMatters = new ArrayList<>();

            // The font shrinks to 7 and the start moves up 4, so the stack of lines begins above
            // the row baseline. With the row at y 160, two lines land at 156 and 166.
            matterTypeFont.setTextSize(7f);
            y -= 4;
            // Words go in lines of at most four, and the last line takes the remainder. For
            // example, 6 words become 4 + 2 and 3 words become 2 + 1. A name with no space and
            // two words stay on one line, and words past the sixteenth join the fourth line.
            if (breakNameMatters.length == 1) {
                // A single word longer than 21 characters stays on one line, drawn at the smaller
                // size.
                separteNameMatters.add(breakNameMatters[0]);

            } else if (breakNameMatters.length == 2) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1]);

            } else if (breakNameMatters.length == 3) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1]);
                separteNameMatters.add(breakNameMatters[2]);

            } else if (breakNameMatters.length == 4) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2]);
                separteNameMatters.add(breakNameMatters[3]);

            } else if (breakNameMatters.length == 5) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4]);

            } else if (breakNameMatters.length == 6) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5]);

            } else if (breakNameMatters.length == 7) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6]);

            } else if (breakNameMatters.length == 8) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6] + " " + breakNameMatters[7]);

            } else if (breakNameMatters.length == 9) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6] + " " + breakNameMatters[7]);
                separteNameMatters.add(breakNameMatters[8]);

            } else if (breakNameMatters.length == 10) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6] + " " + breakNameMatters[7]);
                separteNameMatters.add(breakNameMatters[8] + " " + breakNameMatters[9]);

            } else if (breakNameMatters.length == 11) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6] + " " + breakNameMatters[7]);
                separteNameMatters.add(breakNameMatters[8] + " " + breakNameMatters[9] + " " + breakNameMatters[10]);

            } else if (breakNameMatters.length == 12) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6] + " " + breakNameMatters[7]);
                separteNameMatters.add(breakNameMatters[8] + " " + breakNameMatters[9] + " " + breakNameMatters[10] + " " + breakNameMatters[11]);

            } else if (breakNameMatters.length == 13) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6] + " " + breakNameMatters[7]);
                separteNameMatters.add(breakNameMatters[8] + " " + breakNameMatters[9] + " " + breakNameMatters[10] + " " + breakNameMatters[11]);
                separteNameMatters.add(breakNameMatters[12]);

            } else if (breakNameMatters.length == 14) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6] + " " + breakNameMatters[7]);
                separteNameMatters.add(breakNameMatters[8] + " " + breakNameMatters[9] + " " + breakNameMatters[10] + " " + breakNameMatters[11]);
                separteNameMatters.add(breakNameMatters[12] + " " + breakNameMatters[13]);

            } else if (breakNameMatters.length == 15) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6] + " " + breakNameMatters[7]);
                separteNameMatters.add(breakNameMatters[8] + " " + breakNameMatters[9] + " " + breakNameMatters[10] + " " + breakNameMatters[11]);
                separteNameMatters.add(breakNameMatters[12] + " " + breakNameMatters[13] + " " + breakNameMatters[14]);

            } else if (breakNameMatters.length >= 16) {
                separteNameMatters.add(breakNameMatters[0] + " " + breakNameMatters[1] + " " + breakNameMatters[2] + " " + breakNameMatters[3]);
                separteNameMatters.add(breakNameMatters[4] + " " + breakNameMatters[5] + " " + breakNameMatters[6] + " " + breakNameMatters[7]);
                separteNameMatters.add(breakNameMatters[8] + " " + breakNameMatters[9] + " " + breakNameMatters[10] + " " + breakNameMatters[11]);
                separteNameMatters.add(String.join(" ", Arrays.copyOfRange(breakNameMatters, 12, breakNameMatters.length)));
            }

            for (int position = 0; position < separteNameMatters.size(); position++) {
                canvas.drawText(separteNameMatters.get(position), x, y, matterTypeFont);
                // Each following line goes 10 units lower; four lines span from y − 4 to y + 26.
                y += 10;
            }
            // The size goes back to 9 because configureHoursAndMatters reuses this same Paint for
            // the next subjects.
            matterTypeFont.setTextSize(9f);
        }
    }
}
