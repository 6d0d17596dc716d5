-- Builds book1.db, the database of the book "بهداشت دهان و دندان".
-- Run from the repo root:
--   rm -f target/assets/book1.db && sqlite3 target/assets/book1.db < src/main/sql/book1.sql
-- Image files are read from src/main/sql/images/.

BEGIN TRANSACTION;

-- Reader settings: row 1 holds the defaults, row 2 the reader's own choice.
CREATE TABLE setting (
    srl_setting INTEGER PRIMARY KEY,
    n_font1     TEXT,
    size_font1  INTEGER,
    color_r1    INTEGER,
    color_g1    INTEGER,
    color_b1    INTEGER,
    n_font2     TEXT,
    size_font2  INTEGER,
    color_r2    INTEGER,
    color_g2    INTEGER,
    color_b2    INTEGER,
    srl_texture INTEGER,
    space_line  REAL,
    is_light    INTEGER,
    is_rotate   INTEGER,
    sign        INTEGER
);
INSERT INTO setting VALUES (1, 'Zar', 18, 0, 0, 0, 'Zar', 18, 0, 0, 0, 1, 1.0, 0, 0, 0);
INSERT INTO setting VALUES (2, 'Zar', 18, 0, 0, 0, 'Zar', 18, 0, 0, 0, 1, 1.0, 0, 0, 0);

-- Fonts: name shown to the reader, file name in assets.
CREATE TABLE Fonts (
    Font_Show TEXT,
    Font_En   TEXT
);
INSERT INTO Fonts VALUES ('Zar', 'zar.ttf');
INSERT INTO Fonts VALUES ('Yekan', 'byekan.ttf');

-- Page backgrounds.
CREATE TABLE texture (
    srl_texture INTEGER PRIMARY KEY,
    pic_name    TEXT,
    pic         BLOB
);
INSERT INTO texture VALUES (1, 'texture1.jpg', readfile('src/main/sql/images/texture1.jpg'));
INSERT INTO texture VALUES (2, 'texture2.jpg', readfile('src/main/sql/images/texture2.jpg'));
INSERT INTO texture VALUES (3, 'texture3.jpg', readfile('src/main/sql/images/texture3.jpg'));
INSERT INTO texture VALUES (4, 'texture4.jpg', readfile('src/main/sql/images/texture4.jpg'));

-- Book pages: title (n_fehrest), text (n_content), optional picture.
CREATE TABLE content (
    srl_content INTEGER PRIMARY KEY,
    n_fehrest   TEXT,
    n_content   TEXT,
    pic         BLOB
);
INSERT INTO content VALUES (1,
    'مسواک زدن صحیح',
    'دندانها را دست کم دو بار در روز، صبح و پیش از خواب، مسواک بزنید. هر بار حدود دو دقیقه وقت بگذارید و همه سطح های دندان را به آرامی تمیز کنید. مسواک را هر سه ماه یک بار عوض کنید.',
    NULL);
INSERT INTO content VALUES (2,
    'استفاده از نخ دندان',
    'مسواک به همه فاصله های میان دندانها نمی رسد. روزی یک بار با نخ دندان لای دندانها را تمیز کنید. نخ را به آرامی حرکت دهید تا به لثه آسیب نرسد.',
    readfile('src/main/sql/images/page2.png'));
INSERT INTO content VALUES (3,
    'تغذیه و سلامت دندانها',
    'خوردن زیاد شیرینی و نوشابه های شیرین خطر پوسیدگی را بالا می برد. میوه، سبزی، شیر و پنیر برای دندانها مفیدند. میان وعده های شیرین را کم کنید و پس از خوردن آنها دهان را با آب بشویید.',
    NULL);
INSERT INTO content VALUES (4,
    'فلوراید و نقش مهم آن در پیشگیری از پوسیدگی دندانها',
    'فلوراید مینای دندان را محکم تر می کند و آن را در برابر پوسیدگی مقاوم تر می سازد. از خمیر دندان فلوراید دار استفاده کنید. پس از مسواک زدن دهان را زیاد آب نکشید تا فلوراید بیشتری روی دندانها بماند.',
    NULL);
INSERT INTO content VALUES (5,
    'مراجعه منظم به دندانپزشک',
    'هر شش ماه یک بار برای معاینه به دندانپزشک مراجعه کنید. بسیاری از مشکلات دندان در آغاز دردی ندارند و تنها در معاینه دیده می شوند. درمان زودهنگام ساده تر و کم هزینه تر است.',
    NULL);
INSERT INTO content VALUES (6,
    'دندانهای کودکان',
    'از رویش نخستین دندان کودک، آن را با مسواک نرم و مقدار بسیار کمی خمیر دندان تمیز کنید. کودک را با شیشه شیر به خواب نبرید. مسواک زدن را با بازی و تشویق به یک عادت روزانه تبدیل کنید.',
    NULL);

-- Pages the reader has marked as favourites (empty at first).
CREATE TABLE Favor (
    srl_content INTEGER
);

COMMIT;
