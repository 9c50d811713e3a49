// Early Bird: warm and soft, with a vignette.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // curves
uniform sampler2D sTexture3; // overlay
uniform sampler2D sTexture4; // vignette
uniform sampler2D sTexture5; // blowout
uniform sampler2D sTexture6; // colour map

void main() {
    vec3 c = texture2D(sTexture, vTextureCoord).rgb;
    c = 0.05 + 0.9 * c * vec3(1.1, 1.0, 0.8);
    c = mix(c, texture2D(sTexture2, vec2(c.r, 0.5)).rgb, 0.15);
    c = mix(c, texture2D(sTexture3, vTextureCoord).rgb, 0.1);
    c *= mix(vec3(1.0), texture2D(sTexture4, vTextureCoord).rgb, 0.3);
    c = mix(c, c * texture2D(sTexture5, vTextureCoord).rgb, 0.15);
    c = mix(c, texture2D(sTexture6, vec2(c.g, 0.5)).rgb, 0.1);
    gl_FragColor = vec4(clamp(c, 0.0, 1.0), 1.0);
}
