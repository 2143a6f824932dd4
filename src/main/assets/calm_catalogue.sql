-- The calm catalogue that ships with the app: run by calmdb.CalmDbGateway when the database
-- file is created. One statement per line; lang is the language code of
-- calm.meditation.mindfulness.base.Language. Audio and images come from the content server.

-- groups (c_g_short_name = CalmGroupEnum.value)
INSERT INTO calm_group_table (c_g_id, c_g_short_name) VALUES (1, 'nature');
INSERT INTO calm_group_table (c_g_id, c_g_short_name) VALUES (2, 'water');
INSERT INTO calm_group_table (c_g_id, c_g_short_name) VALUES (3, 'ambient');

-- group names
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('Nature', 'en', 1), ('Water', 'en', 2), ('Ambient', 'en', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('Природа', 'ru', 1), ('Вода', 'ru', 2), ('Атмосфера', 'ru', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('Naturaleza', 'es', 1), ('Agua', 'es', 2), ('Ambiente', 'es', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('Natureza', 'pt', 1), ('Água', 'pt', 2), ('Ambiente', 'pt', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('Nature', 'fr', 1), ('Eau', 'fr', 2), ('Ambiance', 'fr', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('Natur', 'de', 1), ('Wasser', 'de', 2), ('Atmosphäre', 'de', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('Natura', 'it', 1), ('Acqua', 'it', 2), ('Atmosfera', 'it', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('自然', 'ja', 1), ('水', 'ja', 2), ('アンビエント', 'ja', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('자연', 'ko', 1), ('물', 'ko', 2), ('앰비언트', 'ko', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('الطبيعة', 'ar', 1), ('الماء', 'ar', 2), ('الأجواء', 'ar', 3);
INSERT INTO calm_group_translation_table (c_g_t_name, c_g_t_lang, c_g_t_parent_id) VALUES ('自然', 'zh', 1), ('水', 'zh', 2), ('氛围', 'zh', 3);

-- calms
INSERT INTO calm_table (c_id, c_music_file_name, c_image_url, c_short, c_group_id) VALUES (1, 'http://127.0.0.1:8089/audio/forest.mp3', 'http://127.0.0.1:8089/images/forest.png', 'forest', 1);
INSERT INTO calm_table (c_id, c_music_file_name, c_image_url, c_short, c_group_id) VALUES (2, 'http://127.0.0.1:8089/audio/night.mp3', 'http://127.0.0.1:8089/images/night.png', 'night', 1);
INSERT INTO calm_table (c_id, c_music_file_name, c_image_url, c_short, c_group_id) VALUES (3, 'http://127.0.0.1:8089/audio/rain.mp3', 'http://127.0.0.1:8089/images/rain.png', 'rain', 2);
INSERT INTO calm_table (c_id, c_music_file_name, c_image_url, c_short, c_group_id) VALUES (4, 'http://127.0.0.1:8089/audio/ocean.mp3', 'http://127.0.0.1:8089/images/ocean.png', 'ocean', 2);
INSERT INTO calm_table (c_id, c_music_file_name, c_image_url, c_short, c_group_id) VALUES (5, 'http://127.0.0.1:8089/audio/white_noise.mp3', 'http://127.0.0.1:8089/images/white_noise.png', 'white_noise', 3);
INSERT INTO calm_table (c_id, c_music_file_name, c_image_url, c_short, c_group_id) VALUES (6, 'http://127.0.0.1:8089/audio/fireplace.mp3', 'http://127.0.0.1:8089/images/fireplace.png', 'fireplace', 3);

-- calm names and descriptions
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('Forest', 'Birds and leaves in a morning forest.', 1, 'en'), ('Summer Night', 'Crickets under a warm night sky.', 2, 'en'), ('Rain', 'Steady rain on the roof.', 3, 'en'), ('Ocean Waves', 'Waves rolling onto the shore.', 4, 'en'), ('White Noise', 'An even hiss that masks distractions.', 5, 'en'), ('Fireplace', 'Crackling logs in a warm fireplace.', 6, 'en');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('Лес', 'Птицы и листва в утреннем лесу.', 1, 'ru'), ('Летняя ночь', 'Сверчки под тёплым ночным небом.', 2, 'ru'), ('Дождь', 'Ровный дождь по крыше.', 3, 'ru'), ('Морские волны', 'Волны набегают на берег.', 4, 'ru'), ('Белый шум', 'Ровный шум, заглушающий отвлекающие звуки.', 5, 'ru'), ('Камин', 'Потрескивание поленьев в тёплом камине.', 6, 'ru');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('Bosque', 'Pájaros y hojas en un bosque por la mañana.', 1, 'es'), ('Noche de verano', 'Grillos bajo un cálido cielo nocturno.', 2, 'es'), ('Lluvia', 'Lluvia constante sobre el tejado.', 3, 'es'), ('Olas del mar', 'Olas que llegan a la orilla.', 4, 'es'), ('Ruido blanco', 'Un siseo uniforme que oculta las distracciones.', 5, 'es'), ('Chimenea', 'Leña crepitando en una chimenea cálida.', 6, 'es');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('Floresta', 'Pássaros e folhas numa floresta pela manhã.', 1, 'pt'), ('Noite de verão', 'Grilos sob um céu noturno quente.', 2, 'pt'), ('Chuva', 'Chuva constante no telhado.', 3, 'pt'), ('Ondas do mar', 'Ondas quebrando na praia.', 4, 'pt'), ('Ruído branco', 'Um chiado uniforme que abafa as distrações.', 5, 'pt'), ('Lareira', 'Lenha estalando numa lareira quente.', 6, 'pt');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('Forêt', 'Oiseaux et feuillage dans une forêt au matin.', 1, 'fr'), ('Nuit d''été', 'Des grillons sous un ciel nocturne doux.', 2, 'fr'), ('Pluie', 'Une pluie régulière sur le toit.', 3, 'fr'), ('Vagues', 'Les vagues qui roulent sur le rivage.', 4, 'fr'), ('Bruit blanc', 'Un souffle régulier qui masque les distractions.', 5, 'fr'), ('Feu de cheminée', 'Des bûches qui crépitent dans la cheminée.', 6, 'fr');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('Wald', 'Vögel und Blätter in einem Wald am Morgen.', 1, 'de'), ('Sommernacht', 'Grillen unter einem warmen Nachthimmel.', 2, 'de'), ('Regen', 'Gleichmäßiger Regen auf dem Dach.', 3, 'de'), ('Meereswellen', 'Wellen, die an den Strand rollen.', 4, 'de'), ('Weißes Rauschen', 'Ein gleichmäßiges Rauschen, das Ablenkungen überdeckt.', 5, 'de'), ('Kamin', 'Knisternde Holzscheite im warmen Kamin.', 6, 'de');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('Foresta', 'Uccelli e foglie in una foresta al mattino.', 1, 'it'), ('Notte d''estate', 'Grilli sotto un caldo cielo notturno.', 2, 'it'), ('Pioggia', 'Pioggia costante sul tetto.', 3, 'it'), ('Onde del mare', 'Onde che si infrangono sulla riva.', 4, 'it'), ('Rumore bianco', 'Un fruscio uniforme che copre le distrazioni.', 5, 'it'), ('Camino', 'Legna che scoppietta in un camino caldo.', 6, 'it');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('森', '朝の森の鳥のさえずりと木の葉の音。', 1, 'ja'), ('夏の夜', '暖かい夜空の下のコオロギの声。', 2, 'ja'), ('雨', '屋根に降り続く雨の音。', 3, 'ja'), ('波の音', '岸に打ち寄せる波。', 4, 'ja'), ('ホワイトノイズ', '気が散る音を消す一定のノイズ。', 5, 'ja'), ('暖炉', '暖炉で薪がはぜる音。', 6, 'ja');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('숲', '아침 숲의 새소리와 나뭇잎 소리.', 1, 'ko'), ('여름밤', '따뜻한 밤하늘 아래 귀뚜라미 소리.', 2, 'ko'), ('비', '지붕에 내리는 잔잔한 빗소리.', 3, 'ko'), ('파도', '해변으로 밀려오는 파도.', 4, 'ko'), ('백색 소음', '주의를 흐트러뜨리는 소리를 덮어 주는 고른 소음.', 5, 'ko'), ('벽난로', '따뜻한 벽난로에서 장작이 타는 소리.', 6, 'ko');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('الغابة', 'طيور وأوراق شجر في غابة صباحية.', 1, 'ar'), ('ليلة صيفية', 'صراصير الليل تحت سماء دافئة.', 2, 'ar'), ('المطر', 'مطر هادئ على السطح.', 3, 'ar'), ('أمواج البحر', 'أمواج تتكسر على الشاطئ.', 4, 'ar'), ('الضوضاء البيضاء', 'هسهسة ثابتة تحجب المشتتات.', 5, 'ar'), ('المدفأة', 'طقطقة الحطب في مدفأة دافئة.', 6, 'ar');
INSERT INTO calm_translation_table (c_t_translation, c_t_description, c_t_parent_id, c_t_lang) VALUES ('森林', '清晨森林中的鸟鸣和树叶声。', 1, 'zh'), ('夏夜', '温暖夜空下的蟋蟀声。', 2, 'zh'), ('雨', '落在屋顶上的绵绵细雨。', 3, 'zh'), ('海浪', '拍打海岸的海浪。', 4, 'zh'), ('白噪音', '掩盖干扰的均匀声音。', 5, 'zh'), ('壁炉', '温暖壁炉中木柴的噼啪声。', 6, 'zh');

-- quotes
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('Breathe in calm, breathe out tension.', 'en'), ('Slow down: there is time for this breath.', 'en'), ('Be where you are, not where your thoughts take you.', 'en');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('Вдохните спокойствие, выдохните напряжение.', 'ru'), ('Не спешите: на этот вдох время есть.', 'ru'), ('Будьте там, где вы есть, а не там, куда уводят мысли.', 'ru');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('Inspira calma, espira tensión.', 'es'), ('Ve más despacio: hay tiempo para esta respiración.', 'es'), ('Está donde estás, no donde te llevan tus pensamientos.', 'es');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('Inspire calma, expire tensão.', 'pt'), ('Desacelere: há tempo para esta respiração.', 'pt'), ('Esteja onde você está, não onde seus pensamentos o levam.', 'pt');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('Inspirez le calme, expirez la tension.', 'fr'), ('Ralentissez : il y a du temps pour cette respiration.', 'fr'), ('Soyez là où vous êtes, pas là où vos pensées vous emmènent.', 'fr');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('Atme Ruhe ein, atme Anspannung aus.', 'de'), ('Werde langsamer: Für diesen Atemzug ist Zeit.', 'de'), ('Sei, wo du bist, nicht wohin deine Gedanken dich tragen.', 'de');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('Inspira calma, espira tensione.', 'it'), ('Rallenta: c''è tempo per questo respiro.', 'it'), ('Sii dove sei, non dove ti portano i pensieri.', 'it');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('穏やかさを吸い込み、緊張を吐き出しましょう。', 'ja'), ('ゆっくりと。この一呼吸のための時間はあります。', 'ja'), ('思考が連れていく場所ではなく、今いる場所にいましょう。', 'ja');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('평온을 들이쉬고, 긴장을 내쉬세요.', 'ko'), ('천천히 하세요. 이 호흡을 위한 시간은 있습니다.', 'ko'), ('생각이 이끄는 곳이 아니라 지금 있는 곳에 머무르세요.', 'ko');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('استنشق الهدوء، وازفر التوتر.', 'ar'), ('تمهّل: هناك وقت لهذا النفس.', 'ar'), ('كن حيث أنت، لا حيث تأخذك أفكارك.', 'ar');
INSERT INTO calm_quote_table (c_q_quote, c_q_lang) VALUES ('吸入平静，呼出紧张。', 'zh'), ('慢下来：总有时间留给这一次呼吸。', 'zh'), ('身在何处，心便在何处，不随思绪漂流。', 'zh');

-- feelings
INSERT INTO feelings_table (f_text, f_lang) VALUES ('calm', 'en'), ('happy', 'en'), ('grateful', 'en'), ('anxious', 'en'), ('tired', 'en'), ('sad', 'en');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('спокойствие', 'ru'), ('радость', 'ru'), ('благодарность', 'ru'), ('тревога', 'ru'), ('усталость', 'ru'), ('грусть', 'ru');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('calma', 'es'), ('alegría', 'es'), ('gratitud', 'es'), ('ansiedad', 'es'), ('cansancio', 'es'), ('tristeza', 'es');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('calma', 'pt'), ('alegria', 'pt'), ('gratidão', 'pt'), ('ansiedade', 'pt'), ('cansaço', 'pt'), ('tristeza', 'pt');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('calme', 'fr'), ('joie', 'fr'), ('gratitude', 'fr'), ('anxiété', 'fr'), ('fatigue', 'fr'), ('tristesse', 'fr');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('Ruhe', 'de'), ('Freude', 'de'), ('Dankbarkeit', 'de'), ('Angst', 'de'), ('Müdigkeit', 'de'), ('Traurigkeit', 'de');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('calma', 'it'), ('gioia', 'it'), ('gratitudine', 'it'), ('ansia', 'it'), ('stanchezza', 'it'), ('tristezza', 'it');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('穏やか', 'ja'), ('幸せ', 'ja'), ('感謝', 'ja'), ('不安', 'ja'), ('疲れ', 'ja'), ('悲しみ', 'ja');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('평온', 'ko'), ('행복', 'ko'), ('감사', 'ko'), ('불안', 'ko'), ('피곤', 'ko'), ('슬픔', 'ko');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('هدوء', 'ar'), ('سعادة', 'ar'), ('امتنان', 'ar'), ('قلق', 'ar'), ('تعب', 'ar'), ('حزن', 'ar');
INSERT INTO feelings_table (f_text, f_lang) VALUES ('平静', 'zh'), ('快乐', 'zh'), ('感恩', 'zh'), ('焦虑', 'zh'), ('疲惫', 'zh'), ('悲伤', 'zh');
